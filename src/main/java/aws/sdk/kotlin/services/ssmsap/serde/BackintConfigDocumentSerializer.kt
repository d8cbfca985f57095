/*
 * Turns a BackintConfig into a JSON object using a Serializer that the caller supplies, so it can
 * be nested inside a larger body. UpdateApplicationSettings passes it by reference as the writer
 * for its Backint member.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.BackintConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one BackintConfig as a JSON object. A null member is left out; false is still written.
 */
fun serializeBackintConfigDocument(serializer: Serializer, input: BackintConfig) {
    val BACKINTMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("BackintMode"))
    val ENSURENOBACKUPINPROCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnsureNoBackupInProcess"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BACKINTMODE_DESCRIPTOR)
        field(ENSURENOBACKUPINPROCESS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its value string, so an SdkUnknown value goes out as the same raw
        // text it holds.
        input.backintMode?.let { field(BACKINTMODE_DESCRIPTOR, it.value) }
        input.ensureNoBackupInProcess?.let { field(ENSURENOBACKUPINPROCESS_DESCRIPTOR, it) }
    }
}
