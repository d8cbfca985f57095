/*
 * Builds an AssociatedHost from a JSON object. findNextFieldIndex gives each key's descriptor
 * index, the three string members are stored on the builder, and keys it does not list are
 * skipped. The loop stops when findNextFieldIndex returns null, then correctErrors and build
 * finish the object.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.AssociatedHost
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the host a component runs on.
 */
fun deserializeAssociatedHostDocument(deserializer: Deserializer): AssociatedHost {
    val builder = AssociatedHost.Builder()
    val EC2INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Ec2InstanceId"))
    val HOSTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Hostname"))
    val OSVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OsVersion"))
    // Registering each descriptor here gives it the index that the when below compares against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EC2INSTANCEID_DESCRIPTOR)
        field(HOSTNAME_DESCRIPTOR)
        field(OSVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Key order does not matter; a key seen twice keeps its last value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                EC2INSTANCEID_DESCRIPTOR.index -> builder.ec2InstanceId = deserializeString()
                HOSTNAME_DESCRIPTOR.index -> builder.hostname = deserializeString()
                OSVERSION_DESCRIPTOR.index -> builder.osVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
