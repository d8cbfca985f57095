// Stand-in for the runtime library's base service exception; the real library is the maker's and
// is not used.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * An error the service answered with. Its metadata is filled in by setAseErrorMetadata.
 */
public open class AwsServiceException : RuntimeException {
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public constructor(cause: Throwable?) : super(cause)

    public val sdkErrorMetadata: AwsErrorMetadata = AwsErrorMetadata()
}

/**
 * The error code and message the service sent, and the response that carried them.
 */
public class AwsErrorMetadata {
    public var errorCode: String? = null
    public var errorMessage: String? = null
    public var protocolResponse: HttpResponse? = null
}
