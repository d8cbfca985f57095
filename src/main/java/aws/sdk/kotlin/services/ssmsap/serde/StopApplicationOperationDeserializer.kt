/*
 * Turns the HTTP reply to the stop-application call into a StopApplicationResponse or a thrown
 * exception. deserialize checks the status first. A non-success status goes to
 * throwStopApplicationError, which reads the restJson1 error code and hands the call to the
 * matching exception deserializer. A success status has its JSON body read by
 * deserializeStopApplicationOperationBody into a builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.SsmSapException
import aws.sdk.kotlin.services.ssmsap.model.StopApplicationResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class StopApplicationOperationDeserializer : HttpDeserializer.NonStreaming<StopApplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopApplicationResponse {
        // throwStopApplicationError returns Nothing, so an error status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) throwStopApplicationError(context, call, payload)

        val builder = StopApplicationResponse.Builder()
        // A null payload leaves every builder field unset; correctErrors still runs before build.
        if (payload != null) deserializeStopApplicationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwStopApplicationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are attached to the response, and the call is copied around it, so the
    // per-error deserializers and the error metadata work from that body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, the cause is wrapped in a generic
        // SsmSapException, and its metadata is set with null error details.
        throw SsmSapException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Each known code picks its own exception deserializer; for example, "ConflictException" goes
    // to ConflictExceptionDeserializer. Any other code falls to the generic SsmSapException
    // carrying the parsed message, so every path ends in a throw.
    when (errorDetails.code) {
        "InternalServerException" -> throw InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ValidationException" -> throw ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ConflictException" -> throw ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        else -> throw SsmSapException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
}

internal fun deserializeStopApplicationOperationBody(builder: StopApplicationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only OperationId is mapped; the descriptors are rebuilt on every call.
    val OPERATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OperationId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPERATIONID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object. Any key
        // not described above is passed over by skipValue rather than failing the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                OPERATIONID_DESCRIPTOR.index -> builder.operationId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
