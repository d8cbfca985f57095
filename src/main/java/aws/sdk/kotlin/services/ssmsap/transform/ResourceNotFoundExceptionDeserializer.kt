package aws.sdk.kotlin.services.ssmsap.transform

import aws.sdk.kotlin.services.ssmsap.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall) : ResourceNotFoundException {
        val response = call.response
        val builder = ResourceNotFoundException.Builder()
        
        // If readAll gives null, the exception is built with no fields filled from the body.
        response.body.readAll()?.let { deserializeResourceNotFoundExceptionError(builder, it) }

        return builder.build()
    }
}
