/*
 * Builds the HTTP POST request for ListTagsForResource. serialize fixes the method and path, then
 * passes the request to the body function, which writes a JSON object holding only the resource
 * ARN. The body function is private to this file, so serialize is its only caller.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class ListTagsForResourceOperationSerializer : HttpSerializer.NonStreaming<ListTagsForResourceRequest> {
    override fun serialize(context: ExecutionContext, input: ListTagsForResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed. Every request member goes in the JSON body.
        builder.url.path.encoded = "/list-tags-for-resource"
        val payload = serializeListTagsForResourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The header is added only for a non-empty body, and setMissing keeps any Content-Type
        // already set on the builder.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}

/**
 * resourceArn is written with no null check, so the body holds the "ResourceArn" key. For example,
 * resourceArn "arn:x" gives {"ResourceArn":"arn:x"}.
 */
private fun serializeListTagsForResourceOperationBody(context: ExecutionContext, input: ListTagsForResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(RESOURCEARN_DESCRIPTOR, input.resourceArn)
    }
    return serializer.toByteArray()
}
