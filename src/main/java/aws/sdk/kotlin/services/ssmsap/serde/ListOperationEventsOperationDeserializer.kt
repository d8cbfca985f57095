package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListOperationEventsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListOperationEventsOperationDeserializer : HttpDeserializer.NonStreaming<ListOperationEventsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListOperationEventsResponse {
        // throwListOperationEventsError returns Nothing, so the code below only runs for success
        // statuses.
        if (!call.response.status.isSuccess()) {
            throwListOperationEventsError(context, call, payload)
        }

        val builder = ListOperationEventsResponse.Builder()

        // A missing body gives a response with no fields set, not an error.
        if (payload != null) {
            deserializeListOperationEventsOperationBody(builder, payload)
        }

        // Runs after the body is parsed, so it sees the parsed values.
        builder.correctErrors()
        return builder.build()
    }
}
