package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListSubCheckRuleResultsOperationDeserializer : HttpDeserializer.NonStreaming<ListSubCheckRuleResultsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSubCheckRuleResultsResponse {
        // The error thrower returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) throwListSubCheckRuleResultsError(context, call, payload)

        val builder = ListSubCheckRuleResultsResponse.Builder()

        // A null payload leaves every field unset, yet a response is still built.
        payload?.let { deserializeListSubCheckRuleResultsOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}
