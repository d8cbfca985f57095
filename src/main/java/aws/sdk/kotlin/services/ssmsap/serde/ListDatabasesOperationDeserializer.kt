/*
 * Reads the HTTP response of ListDatabases into a ListDatabasesResponse, or turns it into a thrown
 * exception. deserialize is the entry point. For a 2xx status it parses the JSON payload with
 * deserializeListDatabasesOperationBody. For any other status it hands off to
 * throwListDatabasesError. Both paths read the same payload bytes, which the caller has already
 * taken from the response body.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.DatabaseSummary
import aws.sdk.kotlin.services.ssmsap.model.ListDatabasesResponse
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

class ListDatabasesOperationDeserializer : HttpDeserializer.NonStreaming<ListDatabasesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDatabasesResponse {
        // Any status outside 200..299 takes the error path. throwListDatabasesError returns
        // Nothing, so the lines below run only for a success status.
        if (!call.response.status.isSuccess()) throwListDatabasesError(context, call, payload)

        val builder = ListDatabasesResponse.Builder()
        // A null payload is not an error: databases and nextToken simply stay null.
        if (payload != null) deserializeListDatabasesOperationBody(builder, payload)
        // correctErrors runs on the builder before build, so anything it fills in ends up in the
        // returned response.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListDatabasesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body has already been read into payload, so the response is rebuilt around those bytes.
    // The exceptions below then carry a response whose body can still be read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The code is taken from the X-Amzn-ErrorType header first and from the body only when
        // that header is absent.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not JSON still produces an SsmSapException. It has the response attached
        // but no error code or message, because the details passed are null.
        throw SsmSapException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The code arrives already trimmed to a bare name, so "aws#ValidationException:x" matches
    // "ValidationException". A null code or an unmatched one becomes a plain SsmSapException built
    // from the body's message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SsmSapException(errorDetails.message)
    }
    // Metadata is set after the specific exception is built, so each exception thrown here carries
    // the code, the message and the wrapped response.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListDatabasesOperationBody(builder: ListDatabasesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Indexes follow the order of the field calls below: Databases gets 0 and NextToken gets 1.
    // These are the values findNextFieldIndex returns.
    val DATABASES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Databases"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(DATABASES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Members are read in document order until findNextFieldIndex returns null. Members the
        // descriptor does not name are skipped, so extra keys in the response do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATABASES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<DatabaseSummary>()
                    deserializer.deserializeList(DATABASES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null element is consumed and dropped, so [a, null, b] yields
                            // a list of two summaries.
                            val el0  = if (nextHasValue()) {
                                deserializeDatabaseSummaryDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                    }
                    // This is a plain assignment, so if Databases appears twice the later list
                    // replaces the earlier one.
                    builder.databases = col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
