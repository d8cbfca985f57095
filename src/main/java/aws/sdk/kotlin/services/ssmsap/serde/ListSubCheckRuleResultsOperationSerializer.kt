/*
 * Builds the HTTP request for ListSubCheckRuleResults as a POST to a fixed path with a JSON body.
 * The serializer class sets the method and path, then takes the body bytes from
 * serializeListSubCheckRuleResultsOperationBody. It sets the content type only when the body is
 * not empty and no Content-Type is already present.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsRequest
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

internal class ListSubCheckRuleResultsOperationSerializer : HttpSerializer.NonStreaming<ListSubCheckRuleResultsRequest> {
    override fun serialize(context: ExecutionContext, input: ListSubCheckRuleResultsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/list-sub-check-rule-results"
        val payload = serializeListSubCheckRuleResultsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type header that was already set unchanged.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}

internal fun serializeListSubCheckRuleResultsOperationBody(context: ExecutionContext, input: ListSubCheckRuleResultsRequest): ByteArray {
    val serializer = JsonSerializer()

    // The JsonSerialName values are the keys written into the request body.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SUBCHECKRESULTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubCheckResultId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(SUBCHECKRESULTID_DESCRIPTOR)
    }

    // Null properties are left out rather than written as JSON null. With only subCheckResultId
    // set, the body is {"SubCheckResultId": "..."}, and with all three null it is {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.subCheckResultId?.let { field(SUBCHECKRESULTID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
