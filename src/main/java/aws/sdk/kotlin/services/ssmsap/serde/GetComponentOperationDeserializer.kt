/*
 * Turns the HTTP response of the GetComponent call into a GetComponentResponse, or throws an
 * SsmSapException when the status is not a success. On success the JSON body, if there is one, is
 * read field by field into a builder, and correctErrors is called before build. On failure the
 * restJson1 error code picks a specific exception deserializer, and the wrapped response and
 * parsed error details are attached to the exception before it is thrown.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.GetComponentResponse
import aws.sdk.kotlin.services.ssmsap.model.SsmSapException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

internal class GetComponentOperationDeserializer : HttpDeserializer.NonStreaming<GetComponentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetComponentResponse {
        // throwGetComponentError returns Nothing, so a non-success status never reaches the body
        // parsing below.
        if (!call.response.status.isSuccess()) {
            throwGetComponentError(context, call, payload)
        }

        val builder = GetComponentResponse.Builder()

        // A null payload leaves every builder field unset instead of failing.
        if (payload != null) {
            deserializeGetComponentOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

@OptIn(ExperimentalUnsignedTypes::class)
private fun throwGetComponentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrap body bytes in response for the error deserializers
    val wrappedResponse = call.response.withPayload(payload)
    // The copy carries the same body bytes, so each error deserializer below can read them again
    // from the call.
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the code and message cannot be read, a generic SsmSapException is thrown with the parse
    // failure as its cause and no error details attached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = SsmSapException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // For example, a code of "ValidationException" goes to ValidationExceptionDeserializer, while
    // a code not listed here yields a plain SsmSapException that carries only the parsed message.
    val ex: SsmSapException = when (errorDetails.code) {
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SsmSapException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, the generic fallback included.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

@OptIn(ExperimentalUnsignedTypes::class)
private fun deserializeGetComponentOperationBody(builder: GetComponentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COMPONENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Component"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENT_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null once the object ends, and names outside the two
            // descriptors go to skipValue, so {"Component":{...},"Extra":5} still parses with
            // Extra dropped.
            when (findNextFieldIndex()) {
                COMPONENT_DESCRIPTOR.index -> builder.component = deserializeComponentDocument(deserializer)
                TAGS_DESCRIPTOR.index -> {
                    builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        // Given "Tags":{"a":"1","b":null}, the result is the map {a=1}; a key that
                        // appears twice keeps its later value.
                        while (hasNextEntry()) {
                            val key0 = key()
                            // entries with a null value are skipped
                            if (nextHasValue()) {
                                val value0 = deserializeString()
                                map0[key0] = value0
                            } else {
                                deserializeNull()
                            }
                        }
                        map0
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
