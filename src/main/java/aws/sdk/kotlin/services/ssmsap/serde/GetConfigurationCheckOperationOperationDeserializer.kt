/*
 * Turns the response of GetConfigurationCheckOperation into a
 * GetConfigurationCheckOperationResponse, or throws an SsmSapException. A non-success status goes
 * to the error function; otherwise the JSON body fills a builder, correctErrors is called and the
 * result is built. The body has a single known field, ConfigurationCheckOperation, and
 * deserializeConfigurationCheckOperationDocument reads its nested object.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.GetConfigurationCheckOperationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.ssmsap.model.SsmSapException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetConfigurationCheckOperationOperationDeserializer : HttpDeserializer.NonStreaming<GetConfigurationCheckOperationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetConfigurationCheckOperationResponse {
        if (!call.response.status.isSuccess()) {
            // The error function always throws, so on failure control never comes back here.
            throwGetConfigurationCheckOperationError(context, call, payload)
        }

        val builder = GetConfigurationCheckOperationResponse.Builder()

        // With a null payload the response is built with ConfigurationCheckOperation unset.
        if (payload != null) {
            deserializeGetConfigurationCheckOperationOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

@OptIn(ExperimentalUnsignedTypes::class)
private fun throwGetConfigurationCheckOperationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrap body bytes in response for the error deserializers
    val wrappedResponse = call.response.withPayload(payload)
    // The body bytes are attached to a copy of the call so that the specific exception
    // deserializers can read them.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error body cannot be read, the thrown exception gets the wrapped response but
        // null error details.
        val e = SsmSapException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // Only two codes have dedicated deserializers here; any other code, "UnauthorizedException"
    // included, becomes a plain SsmSapException with the parsed message.
    val ex: SsmSapException = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SsmSapException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

@OptIn(ExperimentalUnsignedTypes::class)
private fun deserializeGetConfigurationCheckOperationOperationBody(builder: GetConfigurationCheckOperationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONFIGURATIONCHECKOPERATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConfigurationCheckOperation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATIONCHECKOPERATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A body such as {"ConfigurationCheckOperation":{...},"Other":1} fills the one field
            // and skips Other; the loop ends when findNextFieldIndex returns null.
            when (findNextFieldIndex()) {
                CONFIGURATIONCHECKOPERATION_DESCRIPTOR.index -> builder.configurationCheckOperation = deserializeConfigurationCheckOperationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
