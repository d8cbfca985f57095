/*
 * Turns the body of an HTTP error response into a ValidationException. The class reads the whole
 * body and, when one is present, passes the bytes to deserializeValidationExceptionError, which
 * fills the builder from the JSON Message key; the class then builds the exception.
 */
package aws.sdk.kotlin.services.ssmsap.transform

import aws.sdk.kotlin.services.ssmsap.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ValidationExceptionDeserializer : HttpDeserialize<ValidationException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ValidationException {
        val response = call.response
        val builder = ValidationException.Builder()

        val payload = response.body.readAll()
        // With no body, the exception is built with no fields set.
        if (payload != null) {
            deserializeValidationExceptionError(builder, payload)
        }

        return builder.build()
    }
}

internal fun deserializeValidationExceptionError(builder: ValidationException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop walks the keys of the JSON object until findNextFieldIndex returns null at its
        // end; keys other than Message are skipped, so extra fields in the response do not stop
        // parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If Message appears more than once, each match overwrites the last, so the final
                // value is kept.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
