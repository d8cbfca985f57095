/*
 * Turns the HTTP response of ListOperationEvents into a ListOperationEventsResponse, or throws. A
 * non-success status goes to throwListOperationEventsError, which reads the restJson1 error code
 * from the headers and payload and picks a matching exception. A success payload is parsed field
 * by field into a response builder. The builder is then corrected and built.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListOperationEventsResponse
import aws.sdk.kotlin.services.ssmsap.model.OperationEvent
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListOperationEventsOperationDeserializer : HttpDeserializer.NonStreaming<ListOperationEventsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListOperationEventsResponse {
        // throwListOperationEventsError returns Nothing, so the parsing below runs only for
        // success statuses.
        if (!call.response.status.isSuccess()) {
            throwListOperationEventsError(context, call, payload)
        }

        val builder = ListOperationEventsResponse.Builder()

        // A null payload skips parsing, and the response is built from an empty builder.
        if (payload != null) {
            deserializeListOperationEventsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListOperationEventsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload bytes, so the specific exception
    // deserializers below can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body or headers cannot be parsed, a generic SsmSapException is thrown that
        // wraps the parse failure. Its metadata has no error details.
        throw SsmSapException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Only the codes InternalServerException and ValidationException get specific types. Any other
    // code, including a missing one, becomes a generic SsmSapException carrying the parsed
    // message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SsmSapException(errorDetails.message)
    }
    // Metadata is attached on every branch of the when, so each thrown exception carries the
    // response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListOperationEventsOperationBody(builder: ListOperationEventsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OPERATIONEVENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("OperationEvents"))
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(OPERATIONEVENTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields in whatever order the JSON gives them. findNextFieldIndex returns null at
        // the end of the object, and keys not in the descriptor are skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                OPERATIONEVENTS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<OperationEvent>()
                    deserializer.deserializeList(OPERATIONEVENTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // JSON null elements are consumed and dropped, so [a, null, b] yields
                            // a list of two events.
                            val el0  = if (nextHasValue()) {
                                deserializeOperationEventDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                    }
                    // The list is assigned as a whole. If the key appears twice, the later list
                    // replaces the earlier one.
                    builder.operationEvents = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
