/*
 * Turns a ListOperationEventsRequest into an HTTP POST request with a JSON object as its body.
 * serialize sets the method and path, then calls serializeListOperationEventsOperationBody for the
 * bytes and wraps them as the request body. The body function builds its field descriptors,
 * registers them on one object descriptor and writes the members inside a single serializeStruct
 * call. No state is kept between calls, since each call builds fresh descriptors and a fresh
 * serializer.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListOperationEventsRequest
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

internal class ListOperationEventsOperationSerializer : HttpSerializer.NonStreaming<ListOperationEventsRequest> {
    override fun serialize(context: ExecutionContext, input: ListOperationEventsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed. Every request member goes in the JSON body.
        builder.url.path.encoded = "/list-operation-events"
        val payload = serializeListOperationEventsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The header is set only when the body is not HttpBody.Empty, and setMissing leaves in
        // place any Content-Type already on the builder.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}

/**
 * operationId is required, so it is written on every call; the optional members are left out when
 * null.
 */
internal fun serializeListOperationEventsOperationBody(context: ExecutionContext, input: ListOperationEventsRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor ties a request member to its JSON key, so maxResults is written under
    // "MaxResults". The same descriptor objects must be used both in the object descriptor and in
    // the field calls below.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OPERATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OperationId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(OPERATIONID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Keys are written in the order of these calls. For example, maxResults 10, nextToken null
        // and operationId "op-1" give {"MaxResults":10,"OperationId":"op-1"}.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        field(OPERATIONID_DESCRIPTOR, input.operationId)
    }
    // The bytes are read only after serializeStruct has returned and closed the object.
    return serializer.toByteArray()
}
