/*
 * Builds the HTTP request for StartConfigurationChecks. serialize sets a POST to a fixed path and
 * attaches the JSON body returned by serializeStartConfigurationChecksOperationBody. The body
 * writer creates its member descriptors on each call and writes a member only when it is non-null.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.StartConfigurationChecksRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class StartConfigurationChecksOperationSerializer : HttpSerializer.NonStreaming<StartConfigurationChecksRequest> {
    override fun serialize(context: ExecutionContext, input: StartConfigurationChecksRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed. Every request member goes in the JSON body.
        builder.url.path.encoded = "/start-configuration-checks"
        val payload = serializeStartConfigurationChecksOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // HttpBody.fromBytes gives Empty only for a null or empty array, so Content-Type is added
        // only when bytes exist. setMissing keeps any Content-Type that is already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}

internal fun serializeStartConfigurationChecksOperationBody(context: ExecutionContext, input: StartConfigurationChecksRequest): ByteArray {
    val serializer = JsonSerializer()
    val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val CONFIGURATIONCHECKIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ConfigurationCheckIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONID_DESCRIPTOR)
        field(CONFIGURATIONCHECKIDS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null applicationId is left out of the JSON rather than written as null.
        input.applicationId?.let { field(APPLICATIONID_DESCRIPTOR, it) }
        // A null list is left out entirely, while an empty list still goes through listField.
        if (input.configurationCheckIds != null) {
            listField(CONFIGURATIONCHECKIDS_DESCRIPTOR) {
                for (el0 in input.configurationCheckIds) {
                    // Each element is written as its value string, not as a nested object.
                    serializeString(el0.value)
                }
            }
        }
    }
    // These bytes go back to serialize, which wraps them with HttpBody.fromBytes.
    return serializer.toByteArray()
}
