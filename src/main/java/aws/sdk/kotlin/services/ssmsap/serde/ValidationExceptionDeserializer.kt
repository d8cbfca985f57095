package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ValidationExceptionDeserializer() : HttpDeserializer.NonStreaming<ValidationException>{
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException { 
	val builder = ValidationException.Builder()
	// A null payload leaves the builder empty. correctErrors still runs on it before build.
	if (payload != null) { deserializeValidationExceptionError(builder, payload)}
	builder.correctErrors()
	return builder.build()
    }
}
