/*
 * Reads a JSON object into a Resilience value by matching each key to a field descriptor's index
 * and writing the value into a builder, which is built once the object ends.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ClusterStatus
import aws.sdk.kotlin.services.ssmsap.model.OperationMode
import aws.sdk.kotlin.services.ssmsap.model.ReplicationMode
import aws.sdk.kotlin.services.ssmsap.model.Resilience
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeResilienceDocument(deserializer: Deserializer): Resilience {
    val builder = Resilience.Builder()
    // Three of the four fields are enums read as strings and mapped through fromValue, while
    // HsrTier stays a plain string.
    val CLUSTERSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ClusterStatus"))
    val HSROPERATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("HsrOperationMode"))
    val HSRREPLICATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("HsrReplicationMode"))
    val HSRTIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HsrTier"))
    // Registering the fields here gives each descriptor the index that the when branches below
    // compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERSTATUS_DESCRIPTOR)
        field(HSROPERATIONMODE_DESCRIPTOR)
        field(HSRREPLICATIONMODE_DESCRIPTOR)
        field(HSRTIER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CLUSTERSTATUS_DESCRIPTOR.index -> builder.clusterStatus = ClusterStatus.fromValue(deserializeString())
                HSROPERATIONMODE_DESCRIPTOR.index -> builder.hsrOperationMode = OperationMode.fromValue(deserializeString())
                HSRREPLICATIONMODE_DESCRIPTOR.index -> builder.hsrReplicationMode = ReplicationMode.fromValue(deserializeString())
                HSRTIER_DESCRIPTOR.index -> builder.hsrTier = deserializeString()
                // A null index means the object has no more fields, and unknown keys go to
                // skipValue so they are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the input stay unset on the builder.
    return builder.build()
}
