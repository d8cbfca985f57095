/*
 * Builds the JSON request body for an UpdateApplicationSettings call from its request object. Each
 * field descriptor pairs a JSON key with its kind, and serializeStruct writes only the members
 * that are set, handing the Backint struct and each credential entry to their own document
 * serializers. The finished bytes are returned for use as the HTTP body.
 */
package aws.sdk.kotlin.services.ssmsap.transform

import aws.sdk.kotlin.services.ssmsap.model.UpdateApplicationSettingsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateApplicationSettingsOperationBody(
    context: ExecutionContext,
    input: UpdateApplicationSettingsRequest,
): ByteArray {
    // A new serializer is made on each call, so no output is shared between requests.
    val serializer = JsonSerializer()
    val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val BACKINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Backint"))
    val CREDENTIALSTOADDORUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CredentialsToAddOrUpdate"))
    val CREDENTIALSTOREMOVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CredentialsToRemove"))
    // Groups the four field descriptors into the object descriptor that serializeStruct writes
    // against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONID_DESCRIPTOR)
        field(BACKINT_DESCRIPTOR)
        field(CREDENTIALSTOADDORUPDATE_DESCRIPTOR)
        field(CREDENTIALSTOREMOVE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out of the JSON rather than written as null; a request with only
        // applicationId set yields an object holding just the ApplicationId key.
        input.applicationId?.let { field(APPLICATIONID_DESCRIPTOR, it) }
        input.backint?.let { field(BACKINT_DESCRIPTOR, it, ::serializeBackintConfigDocument) }
        if (input.credentialsToAddOrUpdate != null) {
            // A non-null but empty list still writes the key with an empty array, while a null
            // list writes no key.
            listField(CREDENTIALSTOADDORUPDATE_DESCRIPTOR) {
                for (el0 in input.credentialsToAddOrUpdate) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeApplicationCredentialDocument))
                }
            }
        }
        if (input.credentialsToRemove != null) {
            listField(CREDENTIALSTOREMOVE_DESCRIPTOR) {
                // Credentials to remove are written with the same element serializer as those to
                // add or update.
                for (el0 in input.credentialsToRemove) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeApplicationCredentialDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
