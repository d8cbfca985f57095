/*
 * Turns a ListSubCheckRuleResults HTTP response into either a response object or a thrown
 * exception. A success status leads to the JSON body being read field by field into a response
 * builder, which is then corrected and built. Any other status goes to
 * throwListSubCheckRuleResultsError, which never returns. That function reads the error code from
 * the body and picks a matching exception deserializer, or falls back to a generic
 * SsmSapException. It then attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsResponse
import aws.sdk.kotlin.services.ssmsap.model.RuleResult
import aws.sdk.kotlin.services.ssmsap.model.SsmSapException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListSubCheckRuleResultsOperationDeserializer : HttpDeserializer.NonStreaming<ListSubCheckRuleResultsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSubCheckRuleResultsResponse {
        // The error function returns Nothing, so for a non-success status nothing below this line
        // runs.
        if (!call.response.status.isSuccess()) throwListSubCheckRuleResultsError(context, call, payload)

        val builder = ListSubCheckRuleResultsResponse.Builder()

        // A null payload skips body parsing, and the builder is still built with its fields left
        // unset.
        payload?.let { deserializeListSubCheckRuleResultsOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwListSubCheckRuleResultsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // A copy of the call is made with the raw payload attached to its response, so the per-code
    // deserializers and the metadata step get a response carrying these bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot even be parsed, a generic exception wrapping the cause is thrown
    // with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        val ex = SsmSapException("Failed to parse response as 'restJson1' error", e)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // Codes other than the two listed, including a missing code, become a generic exception
    // carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SsmSapException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListSubCheckRuleResultsOperationBody(builder: ListSubCheckRuleResultsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The indexes compared in the loop below come from these descriptors once they are registered
    // in OBJ_DESCRIPTOR.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val RULERESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RuleResults"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(RULERESULTS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object, and
        // unknown keys are skipped, so extra fields in a response do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                RULERESULTS_DESCRIPTOR.index -> builder.ruleResults =
                    deserializer.deserializeList(RULERESULTS_DESCRIPTOR) {
                        // For a RuleResults array of three entries where the middle one is null,
                        // this list ends with two elements, each read by
                        // deserializeRuleResultDocument.
                        val col0 = mutableListOf<RuleResult>()
                        while (hasNextElement()) {
                            // null list entries are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeRuleResultDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
