/*
 * Builds a ValidationException from an HTTP response whose body is JSON. The class's deserialize
 * method creates a builder, fills it through the helper function when a payload exists, then calls
 * correctErrors() before build(). The helper reads only the "Message" field into the builder.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class ValidationExceptionDeserializer() : HttpDeserializer.NonStreaming<ValidationException>{
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException { 
	val builder = ValidationException.Builder()
	// A null payload skips parsing, so the builder still reaches correctErrors() and build() with
	// no message set.
	if (payload != null) { deserializeValidationExceptionError(builder, payload)}
	builder.correctErrors()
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
// findNextFieldIndex() returns null once the object ends, which exits the loop; unknown keys are
// skipped by skipValue() so that extra fields do not stop parsing.
loop@ while(true) {
		when(findNextFieldIndex()) {
		MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
		null -> break@loop
		else -> skipValue()
	}
}
}
    }
