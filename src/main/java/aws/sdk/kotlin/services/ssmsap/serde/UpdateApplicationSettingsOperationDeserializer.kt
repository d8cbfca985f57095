/*
 * Turns the HTTP response for UpdateApplicationSettings into a response object or a thrown
 * exception. deserialize checks the status first. On failure, throwUpdateApplicationSettingsError
 * reads the restJson1 error code and dispatches to a per-error deserializer. On success, the body
 * function reads a message and a list of operation ids. The error path pairs the response with the
 * payload already read, so the chosen deserializer and the metadata work from the same bytes.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.SsmSapException
import aws.sdk.kotlin.services.ssmsap.model.UpdateApplicationSettingsResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UpdateApplicationSettingsOperationDeserializer : HttpDeserializer.NonStreaming<UpdateApplicationSettingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateApplicationSettingsResponse {
        // Any non-success status throws here, so the body below is only parsed on success.
        if (!call.response.status.isSuccess()) throwUpdateApplicationSettingsError(context, call, payload)

        val builder = UpdateApplicationSettingsResponse.Builder()
        // A null payload skips body parsing, and the builder still goes through correctErrors and
        // build.
        if (payload != null) deserializeUpdateApplicationSettingsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. If the error body cannot be parsed, the SsmSapException keeps the parse cause and
 * gets metadata with no error details.
 */
internal fun throwUpdateApplicationSettingsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // withPayload ties the already-read payload to the response. The copied call below hands that
    // response to the per-error deserializers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The error code and message are read from the headers and payload together.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SsmSapException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // This list adds ConflictException to the codes handled for StartConfigurationChecks. Any
    // unmatched code becomes a plain SsmSapException with the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SsmSapException(errorDetails.message)
    }
    // Metadata is set on the chosen exception before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads the success body into the builder. "Message" is a string and "OperationIds" is a list of
 * strings, and any other key is skipped.
 */
internal fun deserializeUpdateApplicationSettingsOperationBody(builder: UpdateApplicationSettingsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OPERATIONIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("OperationIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(OPERATIONIDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // For example, ["op-1", null, "op-2"] gives ["op-1","op-2"]. An empty array gives
                // an empty list, not null.
                OPERATIONIDS_DESCRIPTOR.index -> builder.operationIds = deserializer.deserializeList(OPERATIONIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // null list entries are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
