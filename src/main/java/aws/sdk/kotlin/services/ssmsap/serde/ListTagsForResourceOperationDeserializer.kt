package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        // A non-success status always throws here, so only success responses are parsed.
        if (!call.response.status.isSuccess()) throwListTagsForResourceError(context, call, payload)

        val builder = ListTagsForResourceResponse.Builder()

        // With no payload the response is built with every field left unset.
        payload?.let { deserializeListTagsForResourceOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}
