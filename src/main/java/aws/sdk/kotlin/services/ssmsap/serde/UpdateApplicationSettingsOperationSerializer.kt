package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.UpdateApplicationSettingsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateApplicationSettingsOperationSerializer : HttpSerializer.NonStreaming<UpdateApplicationSettingsRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateApplicationSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed. Every request member goes in the JSON body.
        builder.url.path.encoded = "/update-application-settings"
        val payload = serializeUpdateApplicationSettingsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}
