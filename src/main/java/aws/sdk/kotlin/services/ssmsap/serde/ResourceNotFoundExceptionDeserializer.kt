/*
 * Turns the body of a missing-resource error response into a ResourceNotFoundException. The
 * deserializer class makes an empty builder and passes any body bytes to the internal helper. The
 * helper reads the JSON object and sets only the message on that same builder. The class then
 * builds the exception from whatever the helper filled in.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        
        // If there is no payload, the exception is built with no fields filled from the body.
        payload?.let { deserializeResourceNotFoundExceptionError(builder, it) }

        return builder.build()
    }
}

/**
 * Fills only builder.message from the JSON error body.
 */
internal fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The JSON key is "Message" with a capital M, while the builder property it fills is message.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys other than Message fall to skipValue, so an error body with extra fields still
        // parses.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If Message appears twice, the later value overwrites the earlier one.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
