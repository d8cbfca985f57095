@file:JvmName("StopApplicationOperationSerializerKt")

package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.StopApplicationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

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
    // Only null fields are left out. For example, includeEc2InstanceShutdown = false is still
    // written as "IncludeEc2InstanceShutdown": false.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.applicationId?.let { field(APPLICATIONID_DESCRIPTOR, it) }
        input.includeEc2InstanceShutdown?.let { field(INCLUDEEC2INSTANCESHUTDOWN_DESCRIPTOR, it) }
        // The enum is sent as its wire string value, not as the Kotlin constant name.
        input.stopConnectedEntity?.let { field(STOPCONNECTEDENTITY_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
