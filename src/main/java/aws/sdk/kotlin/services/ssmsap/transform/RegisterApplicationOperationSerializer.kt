/*
 * Builds the HTTP request for RegisterApplication. The serializer class fixes the method and path,
 * then asks serializeRegisterApplicationOperationBody for the JSON bytes and sets them as the
 * body. The body function declares one descriptor per request field, binding each to its JSON key
 * and kind. It writes only the fields that are non-null on the request. Credentials are nested
 * objects written by serializeApplicationCredentialDocument, while instances and tags are written
 * as plain JSON arrays and maps.
 */
package aws.sdk.kotlin.services.ssmsap.transform

import aws.sdk.kotlin.services.ssmsap.model.ApplicationType
import aws.sdk.kotlin.services.ssmsap.model.RegisterApplicationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class RegisterApplicationOperationSerializer : HttpSerialize<RegisterApplicationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RegisterApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/register-application"
        }

        val payload = serializeRegisterApplicationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is set only for a non-empty body; setMissing leaves any value already
        // placed on the headers untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeRegisterApplicationOperationBody(context: ExecutionContext, input: RegisterApplicationRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call; each JsonSerialName is the exact key written to
    // the output, for example applicationId becomes "ApplicationId".
    val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val APPLICATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ApplicationType"))
    val CREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Credentials"))
    val INSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Instances"))
    val SAPINSTANCENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SapInstanceNumber"))
    val SID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Sid"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONID_DESCRIPTOR)
        field(APPLICATIONTYPE_DESCRIPTOR)
        field(CREDENTIALS_DESCRIPTOR)
        field(INSTANCES_DESCRIPTOR)
        field(SAPINSTANCENUMBER_DESCRIPTOR)
        field(SID_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // Each field is guarded by a null check, so an unset property is left out of the JSON entirely
    // rather than written as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.applicationId?.let { field(APPLICATIONID_DESCRIPTOR, it) }
        // The enum is written as its string value, not as the Kotlin constant name.
        input.applicationType?.let { field(APPLICATIONTYPE_DESCRIPTOR, it.value) }
        input.credentials?.let { listField(CREDENTIALS_DESCRIPTOR) {
            for (el0 in it) {
                // asSdkSerializable pairs each credential with
                // serializeApplicationCredentialDocument, so every list element becomes a nested
                // JSON object.
                serializeSdkSerializable(el0.asSdkSerializable(::serializeApplicationCredentialDocument))}
            }
        }
        input.instances?.let { listField(INSTANCES_DESCRIPTOR) {
            for (el0 in it) {
                // Instances are written as bare strings, giving a JSON array such as
                // ["i-1","i-2"].
                serializeString(el0)}
            }
        }
        input.sapInstanceNumber?.let { field(SAPINSTANCENUMBER_DESCRIPTOR, it) }
        input.sid?.let { field(SID_DESCRIPTOR, it) }
        input.tags?.let { mapField(TAGS_DESCRIPTOR) {
            for ((key, value) in it) {
                // Each tag pair becomes one JSON member of the Tags object, written in the map's
                // iteration order.
                entry(key, value)
                }
            }
        }
    }
    // The bytes reflect everything written inside serializeStruct, including the closing brace of
    // the object.
    return serializer.toByteArray()
}
