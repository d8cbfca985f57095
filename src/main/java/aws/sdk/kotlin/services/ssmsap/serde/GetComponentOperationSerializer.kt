/*
 * Builds the POST request for GetComponent: a fixed path and a JSON body that holds the request's
 * application and component identifiers. serializeGetComponentOperationBody produces the body,
 * which is wrapped as bytes before the content type is set.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.GetComponentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class GetComponentOperationSerializer : HttpSerializer.NonStreaming<GetComponentRequest> {
    override fun serialize(context: ExecutionContext, input: GetComponentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/get-component"

        val payload = serializeGetComponentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-Empty body, and setMissing leaves a value that is
        // already set in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

@OptIn(ExperimentalUnsignedTypes::class)
private fun serializeGetComponentOperationBody(context: ExecutionContext, input: GetComponentRequest): ByteArray {
    val serializer = JsonSerializer()
    val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val COMPONENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONID_DESCRIPTOR)
        field(COMPONENTID_DESCRIPTOR)
    }
    // Both fields are passed to the serializer on every call in this order, under the
    // JsonSerialName of their descriptors, giving a body such as
    // {"ApplicationId":"app1","ComponentId":"c1"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(APPLICATIONID_DESCRIPTOR, input.applicationId)
        field(COMPONENTID_DESCRIPTOR, input.componentId)
    }
    return serializer.toByteArray()
}
