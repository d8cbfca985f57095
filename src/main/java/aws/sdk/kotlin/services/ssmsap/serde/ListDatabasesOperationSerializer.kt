package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListDatabasesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDatabasesOperationSerializer : HttpSerializer.NonStreaming<ListDatabasesRequest> {
    override fun serialize(context: ExecutionContext, input: ListDatabasesRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            // The request is always a POST to a fixed path. Every input field travels in the JSON
            // body.
            method = HttpMethod.POST
            url {
                path.encoded = "/list-databases"
            }
            val payload = serializeListDatabasesOperationBody(context, input)
            body = HttpBody.fromBytes(payload)
            // Content-Type is only set for a non-empty body. setMissing keeps any Content-Type
            // already present.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/json")
            }
        }
}
