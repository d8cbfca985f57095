/*
 * Root exception for the SsmSap client: an open subclass of AwsServiceException whose four
 * constructors pass message and cause to the matching parent constructor.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * Base exception for the SsmSap client.
 */
public open class SsmSapException : AwsServiceException {
    public constructor() : super()

    public constructor(message: kotlin.String?) : super(message)

    public constructor(message: kotlin.String?, cause: Throwable?) : super(message, cause)

    public constructor(cause: Throwable?) : super(cause)
}
