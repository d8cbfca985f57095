/*
 * Builds the POST request for GetConfigurationCheckOperation, with a JSON body made from the
 * request's optional check list and operation id. The two field descriptors are file-level values
 * that every call shares, not locals created on each call.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.GetConfigurationCheckOperationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class GetConfigurationCheckOperationOperationSerializer : HttpSerializer.NonStreaming<GetConfigurationCheckOperationRequest> {
    override fun serialize(context: ExecutionContext, input: GetConfigurationCheckOperationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/get-configuration-check-operation"

        val payload = serializeGetConfigurationCheckOperationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON content type is set only for a non-Empty body and does not replace a header
        // that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

@OptIn(ExperimentalUnsignedTypes::class)
private fun serializeGetConfigurationCheckOperationOperationBody(context: ExecutionContext, input: GetConfigurationCheckOperationRequest): ByteArray {
    val serializer = JsonSerializer()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATIONCHECKS_DESCRIPTOR)
        field(CONFIGURATIONCHECKOPERATIONID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves out the ConfigurationChecks key entirely, whereas an empty list
        // writes "ConfigurationChecks":[]; each element is written as a JSON string in list order.
        input.configurationChecks?.let {
            listField(CONFIGURATIONCHECKS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        // A null id leaves out its key, so input with only the id set gives
        // {"ConfigurationCheckOperationId":"op1"}.
        input.configurationCheckOperationId?.let { field(CONFIGURATIONCHECKOPERATIONID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

/**
 * Top-level private values are initialised with the file, so being declared below the function
 * that reads them does not leave them unset when it runs.
 */
private val CONFIGURATIONCHECKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ConfigurationChecks"))

private val CONFIGURATIONCHECKOPERATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConfigurationCheckOperationId"))
