package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListDatabasesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDatabasesOperationDeserializer : HttpDeserializer.NonStreaming<ListDatabasesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDatabasesResponse {
        // A non-success status always throws here, so only success responses are parsed.
        if (!call.response.status.isSuccess()) throwListDatabasesError(context, call, payload)

        val builder = ListDatabasesResponse.Builder()
        if (payload != null) deserializeListDatabasesOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
