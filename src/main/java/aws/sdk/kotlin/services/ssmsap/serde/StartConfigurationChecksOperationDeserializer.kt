package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.StartConfigurationChecksResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StartConfigurationChecksOperationDeserializer : HttpDeserializer.NonStreaming<StartConfigurationChecksResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartConfigurationChecksResponse {
        // Any non-success status throws here, so the body below is only parsed on success.
        if (!call.response.status.isSuccess()) throwStartConfigurationChecksError(context, call, payload)

        val builder = StartConfigurationChecksResponse.Builder()
        if (payload != null) deserializeStartConfigurationChecksOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
