package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.StopApplicationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StopApplicationOperationDeserializer : HttpDeserializer.NonStreaming<StopApplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopApplicationResponse {
        // Any non-success status throws here, because the error function returns Nothing. The body
        // below is only parsed on success.
        if (!call.response.status.isSuccess()) throwStopApplicationError(context, call, payload)

        val builder = StopApplicationResponse.Builder()
        // With no payload, the builder keeps its defaults, but correctErrors and build still run.
        if (payload != null) deserializeStopApplicationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
