// Stand-in for the runtime library's protocol error helpers; the real library is the maker's and is
// not used.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * The error code and message read from an error response.
 */
public data class AwsErrorDetails(val code: String?, val message: String?)

/**
 * The same response with the body replaced by the bytes already read from it.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody.fromBytes(payload))

/**
 * Keeps the response on the exception and, when the error could be read, its code and message.
 */
public fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: AwsErrorDetails?) {
    sdkErrorMetadata.protocolResponse = response
    if (errorDetails != null) {
        sdkErrorMetadata.errorCode = errorDetails.code
        sdkErrorMetadata.errorMessage = errorDetails.message
    }
}

@JvmName("setAseErrorMetadataOf")
public fun setAseErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: AwsErrorDetails?) {
    exception.setAseErrorMetadata(response, errorDetails)
}
