/*
 * Builds a Host from one JSON object. findNextFieldIndex maps each key to a descriptor index, five
 * string members are stored as read, HostRole passes through fromValue, and unlisted keys are
 * skipped. Once findNextFieldIndex returns null, correctErrors and build produce the result.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.Host
import aws.sdk.kotlin.services.ssmsap.model.HostRole
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Host JSON object. A member absent from the object stays unset on the builder.
 */
fun deserializeHostDocument(deserializer: Deserializer): Host {
    val builder = Host.Builder()
    val EC2INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Ec2InstanceId"))
    val HOSTIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HostIp"))
    // The key is HostName, with a capital N, unlike the Hostname key read for AssociatedHost.
    val HOSTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HostName"))
    val HOSTROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("HostRole"))
    // InstanceId and Ec2InstanceId are separate keys, each stored in its own builder member.
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceId"))
    val OSVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OsVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EC2INSTANCEID_DESCRIPTOR)
        field(HOSTIP_DESCRIPTOR)
        field(HOSTNAME_DESCRIPTOR)
        field(HOSTROLE_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
        field(OSVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Key order does not matter; a key seen twice keeps its last value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                EC2INSTANCEID_DESCRIPTOR.index -> builder.ec2InstanceId = deserializeString()
                HOSTIP_DESCRIPTOR.index -> builder.hostIp = deserializeString()
                HOSTNAME_DESCRIPTOR.index -> builder.hostName = deserializeString()
                // The role text is read as a string, then HostRole.fromValue converts it.
                HOSTROLE_DESCRIPTOR.index -> builder.hostRole = HostRole.fromValue(deserializeString())
                INSTANCEID_DESCRIPTOR.index -> builder.instanceId = deserializeString()
                OSVERSION_DESCRIPTOR.index -> builder.osVersion = deserializeString()
                // A null ends the object and is the loop's only normal exit. skipValue below
                // consumes a whole unlisted value, whether nested or not.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
