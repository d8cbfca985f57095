/*
 * Builds a DeleteResourcePermissionResponse from an HTTP call. A non-success status is passed to
 * the error handler first. Otherwise the whole body is read and, if there is one, decoded into a
 * fresh builder.
 */
package aws.sdk.kotlin.services.ssmsap.transform

import aws.sdk.kotlin.services.ssmsap.model.DeleteResourcePermissionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteResourcePermissionOperationDeserializer: HttpDeserialize<DeleteResourcePermissionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteResourcePermissionResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDeleteResourcePermissionError(context, call)
        val builder = DeleteResourcePermissionResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the response is built with no fields set from a payload.
        if (payload != null) deserializeDeleteResourcePermissionOperationBody(builder, payload)
        return builder.build()
    }
}
