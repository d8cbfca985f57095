/*
 * Turns a ListTagsForResource HTTP response into either a response object or a thrown exception. A
 * success status leads to the JSON body's Tags object being read into a string map on the response
 * builder, which is then corrected and built. Any other status goes to
 * throwListTagsForResourceError, which never returns. That function maps three known error codes
 * to their own deserializers and anything else to a generic SsmSapException, attaching error
 * metadata before it throws.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.ssmsap.model.SsmSapException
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        // For a non-success status the error function throws, so the builder is only reached on
        // success.
        if (!call.response.status.isSuccess()) throwListTagsForResourceError(context, call, payload)

        val builder = ListTagsForResourceResponse.Builder()

        // An absent payload leaves tags unset instead of failing.
        payload?.let { deserializeListTagsForResourceOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwListTagsForResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is re-wrapped with the payload so the chosen exception deserializer and
    // setAseErrorMetadata can read the error body from it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A failure to parse the error body itself becomes a generic exception with the cause attached
    // and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        val ex = SsmSapException("Failed to parse response as 'restJson1' error", e)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // Unmatched or missing codes fall to the generic exception built from the parsed message
    // alone.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SsmSapException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, whichever branch produced it.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reading stops when findNextFieldIndex returns null at the end of the object, and any key
        // other than Tags is skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For {"Tags": {"env": "prod", "x": null}}, the builder gets a one-entry map
                // holding env to prod.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    // When a key repeats, the later value overwrites the earlier one in the map.
                    while (hasNextEntry()) {
                        val key0 = key()
                        // an entry with a null value is consumed and left out
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        map0[key0] = value0
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
