package aws.sdk.kotlin.services.ssmsap.transform

import aws.sdk.kotlin.services.ssmsap.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Only the response body is read; status and headers do not affect the result.
 */
class ValidationExceptionDeserializer : HttpDeserialize<ValidationException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ValidationException {
        val response = call.response
        val builder = ValidationException.Builder()

        val payload = response.body.readAll()
        // A missing body is not an error. The exception is still built, just with no message set.
        if (payload != null) {
            deserializeValidationExceptionError(builder, payload)
        }

        return builder.build()
    }
}
