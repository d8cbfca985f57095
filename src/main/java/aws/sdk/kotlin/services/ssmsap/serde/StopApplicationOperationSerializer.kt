package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.StopApplicationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StopApplicationOperationSerializer : HttpSerializer.NonStreaming<StopApplicationRequest> {
    override fun serialize(context: ExecutionContext, input: StopApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed. Every input travels in the JSON body, not in the URL or the
            // query.
            path.encoded = "/stop-application"
        }

        val payload = serializeStopApplicationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only added when there is a body. setMissing keeps any Content-Type that
        // is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
