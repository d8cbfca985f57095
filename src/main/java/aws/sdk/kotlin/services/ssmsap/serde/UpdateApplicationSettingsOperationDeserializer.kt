package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.UpdateApplicationSettingsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateApplicationSettingsOperationDeserializer : HttpDeserializer.NonStreaming<UpdateApplicationSettingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateApplicationSettingsResponse {
        // Any non-success status throws here, so the body below is only parsed on success.
        if (!call.response.status.isSuccess()) throwUpdateApplicationSettingsError(context, call, payload)

        val builder = UpdateApplicationSettingsResponse.Builder()
        if (payload != null) deserializeUpdateApplicationSettingsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
