package aws.sdk.kotlin.services.ssmsap.transform

import aws.sdk.kotlin.services.ssmsap.model.RegisterApplicationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RegisterApplicationOperationSerializer : HttpSerialize<RegisterApplicationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RegisterApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed, and no input field is placed in the URL.
            path = "/register-application"
        }

        // The whole request is sent as the JSON body.
        val payload = serializeRegisterApplicationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already set unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
