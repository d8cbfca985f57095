/*
 * Maps the three credential members to the JSON keys CredentialType, DatabaseName and SecretId. A
 * descriptor for each key is built on every call, then serializeStruct writes whichever members
 * are set.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ApplicationCredential
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes one ApplicationCredential as a JSON object, leaving out null members.
 */
fun serializeApplicationCredentialDocument(serializer: Serializer, input: ApplicationCredential) {
    // Enum kind: the value written is credentialType.value, the wire string, not its toString.
    val CREDENTIALTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("CredentialType"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseName"))
    val SECRETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SecretId"))
    // Registers the descriptors with the object descriptor that serializeStruct receives.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREDENTIALTYPE_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(SECRETID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Example: with only secretId set, the output object has just the SecretId key.
        input.credentialType?.let { field(CREDENTIALTYPE_DESCRIPTOR, it.value) }
        input.databaseName?.let { field(DATABASENAME_DESCRIPTOR, it) }
        input.secretId?.let { field(SECRETID_DESCRIPTOR, it) }
    }
}
