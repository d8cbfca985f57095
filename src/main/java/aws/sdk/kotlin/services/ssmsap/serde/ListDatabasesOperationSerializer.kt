/*
 * Builds the HTTP request for the ListDatabases operation. serialize fixes the method to POST and
 * the path to /list-databases, then calls serializeListDatabasesOperationBody to turn the request
 * fields into a JSON object. It uses those bytes as the body and sets a JSON Content-Type when the
 * body is not empty.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListDatabasesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class ListDatabasesOperationSerializer : HttpSerializer.NonStreaming<ListDatabasesRequest> {
    /**
     * Each call builds a new HttpRequestBuilder, so nothing is shared between requests and the
     * execution context is only passed through to the body serializer.
     */
    override fun serialize(context: ExecutionContext, input: ListDatabasesRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path.encoded = "/list-databases"
            }
            val payload = serializeListDatabasesOperationBody(context, input)
            body = HttpBody.fromBytes(payload)
            // Content-Type is added only for a non-empty body. setMissing leaves any Content-Type
            // header already present unchanged.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/json")
            }
        }
}

/**
 * Writes the request as one flat JSON object whose keys are the four PascalCase names below. For
 * example, applicationId "app1" and maxResults 10 become {"ApplicationId":"app1","MaxResults":10}.
 */
internal fun serializeListDatabasesOperationBody(context: ExecutionContext, input: ListDatabasesRequest): ByteArray {
    val serializer = JsonSerializer()
    val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val COMPONENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentId"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    // The object descriptor must list every field descriptor that is later passed to field(),
    // because it ties each descriptor to this struct.
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(APPLICATIONID_DESCRIPTOR)
        field(COMPONENTID_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each field is written only when its value is non-null, so unset fields are left out of
        // the JSON entirely instead of being sent as null.
        input.applicationId?.let { field(APPLICATIONID_DESCRIPTOR, it) }
        input.componentId?.let { field(COMPONENTID_DESCRIPTOR, it) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
