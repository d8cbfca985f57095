/*
 * Builds the POST request for the stop-application call, with the request's ApplicationId,
 * IncludeEc2InstanceShutdown and StopConnectedEntity sent as a JSON body. serialize sets the
 * method and a fixed path, and gets the body bytes from serializeStopApplicationOperationBody. It
 * then adds a JSON Content-Type only when the resulting body is not Empty.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.StopApplicationRequest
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

class StopApplicationOperationSerializer : HttpSerializer.NonStreaming<StopApplicationRequest> {
    override fun serialize(context: ExecutionContext, input: StopApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed and carries no request fields, so all input travels in the body.
            path.encoded = "/stop-application"
        }

        val payload = serializeStopApplicationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeStopApplicationOperationBody(context: ExecutionContext, input: StopApplicationRequest): ByteArray {
    val serializer = JsonSerializer()
    val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val INCLUDEEC2INSTANCESHUTDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeEc2InstanceShutdown"))
    val STOPCONNECTEDENTITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StopConnectedEntity"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONID_DESCRIPTOR)
        field(INCLUDEEC2INSTANCESHUTDOWN_DESCRIPTOR)
        field(STOPCONNECTEDENTITY_DESCRIPTOR)
    }
    // Null properties are left out of the object. For example, with only applicationId set to
    // "app1", the body is {"ApplicationId":"app1"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.applicationId?.let { field(APPLICATIONID_DESCRIPTOR, it) }
        input.includeEc2InstanceShutdown?.let { field(INCLUDEEC2INSTANCESHUTDOWN_DESCRIPTOR, it) }
        input.stopConnectedEntity?.let { field(STOPCONNECTEDENTITY_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
