/*
 * Turns a RegisterApplication HTTP response into either a thrown, typed exception or a filled
 * response builder. The error path reads the whole body once, rebuilds the response and call
 * around that buffered payload, and reads the restJson1 error code. It then maps three known codes
 * to their own deserializers and falls back to a generic SsmSapException for any other code. The
 * success path walks the JSON object key by key, fills application and operationId, and skips
 * every other key.
 */
package aws.sdk.kotlin.services.ssmsap.transform

import aws.sdk.kotlin.services.ssmsap.model.RegisterApplicationResponse
import aws.sdk.kotlin.services.ssmsap.model.SsmSapException
import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwRegisterApplicationError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream can be read only once, so it is buffered here; the wrapped response and call
    // carry this payload so the per-code deserializers below can parse it again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // Headers come from the original response because only the body was consumed; the error
        // code may be taken from headers or payload.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not restJson1 still ends as a thrown SsmSapException with response
        // metadata attached, but with null error details because none were parsed.
        throw SsmSapException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Example: code "ConflictException" goes to ConflictExceptionDeserializer; an unlisted or null
    // code gives a plain SsmSapException carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        else -> SsmSapException(errorDetails.message)
    }
    // Metadata is attached after the match so that every branch, the generic fallback included,
    // carries the same response and error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails as AwsErrorDetails)
    throw exception
}

internal fun deserializeRegisterApplicationOperationBody(builder: RegisterApplicationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Application"))
    val OPERATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OperationId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_DESCRIPTOR)
        field(OPERATIONID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object closes, which ends the loop; unknown
        // keys hit skipValue, so extra fields in the response are ignored.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested Application object is read from the same deserializer, which advances
                // past it before the next key is looked up.
                APPLICATION_DESCRIPTOR.index -> builder.application = deserializeApplicationDocument(deserializer)

                OPERATIONID_DESCRIPTOR.index -> builder.operationId = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
