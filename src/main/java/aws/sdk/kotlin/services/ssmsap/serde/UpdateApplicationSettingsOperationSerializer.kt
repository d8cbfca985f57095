/*
 * Builds the HTTP request for UpdateApplicationSettings: a POST to a fixed path whose JSON body
 * carries up to five members. Nested values are written by other document writers, passed in as
 * function references. serializeBackintConfigDocument writes the Backint struct, and
 * serializeApplicationCredentialDocument writes each credential in both lists.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.UpdateApplicationSettingsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class UpdateApplicationSettingsOperationSerializer : HttpSerializer.NonStreaming<UpdateApplicationSettingsRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateApplicationSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed. Every request member goes in the JSON body.
        builder.url.path.encoded = "/update-application-settings"
        val payload = serializeUpdateApplicationSettingsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when the body has bytes, and a value already present is left
        // alone.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}

internal fun serializeUpdateApplicationSettingsOperationBody(context: ExecutionContext, input: UpdateApplicationSettingsRequest): ByteArray { 
                val serializer = JsonSerializer()
		val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
		val BACKINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Backint"))
		val CREDENTIALSTOADDORUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CredentialsToAddOrUpdate"))
		val CREDENTIALSTOREMOVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CredentialsToRemove"))
		val DATABASEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseArn"))
		
// The order of these field calls sets the indexes 0 to 4, from ApplicationId through DatabaseArn.
val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(APPLICATIONID_DESCRIPTOR)
	field(BACKINT_DESCRIPTOR)
	field(CREDENTIALSTOADDORUPDATE_DESCRIPTOR)
	field(CREDENTIALSTOREMOVE_DESCRIPTOR)
	field(DATABASEARN_DESCRIPTOR)
}
		    // The struct is opened explicitly with beginStruct, so the endStruct call at the end
		    // of this block must run before toByteArray reads the bytes.
		    serializer.beginStruct(OBJ_DESCRIPTOR).apply{
                        // ApplicationId is passed to field directly, without the null check that
                        // the other scalar members get.
                        field(APPLICATIONID_DESCRIPTOR, input.applicationId)
		// Backint is written as a nested JSON object by giving field both the value and its
		// writer. A null backint leaves the key out.
		input.backint?.let{field(BACKINT_DESCRIPTOR, it, ::serializeBackintConfigDocument)}

		// Each credential list is written only when it is non-null. Both lists use the same
		// element writer, so credentials to add and credentials to remove have the same JSON
		// shape.
		if (input.credentialsToAddOrUpdate != null) {
                    listField(CREDENTIALSTOADDORUPDATE_DESCRIPTOR) {
                        for(el0 in input.credentialsToAddOrUpdate ) {
                            // asSdkSerializable pairs the element with its writer so the list can
                            // serialize it as a nested object.
                            serializeSdkSerializable(el0.asSdkSerializable(::serializeApplicationCredentialDocument))
                        }
                    }
                
                }
		if (input.credentialsToRemove != null) {
                    listField(CREDENTIALSTOREMOVE_DESCRIPTOR) {
                        for(el0 in input.credentialsToRemove ) {
                            serializeSdkSerializable(el0.asSdkSerializable(::serializeApplicationCredentialDocument))
                        }
                    }
                
                }
		// A null databaseArn is left out of the body.
		input.databaseArn?.let{field(DATABASEARN_DESCRIPTOR, it)}

                        endStruct()
                    }
		    
		    return serializer.toByteArray()
    }
