package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSubCheckRuleResultsOperationSerializer : HttpSerializer.NonStreaming<ListSubCheckRuleResultsRequest> {
    override fun serialize(context: ExecutionContext, input: ListSubCheckRuleResultsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed and carries no input values. Every request field goes in the JSON
        // body.
        builder.url.path.encoded = "/list-sub-check-rule-results"
        val payload = serializeListSubCheckRuleResultsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already set, and an empty body gets no Content-Type at
        // all.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}
