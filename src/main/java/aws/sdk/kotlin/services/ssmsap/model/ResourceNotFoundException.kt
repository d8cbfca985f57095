/*
 * Defines an error whose only data is an optional message, handed to the SsmSapException
 * constructor when build() runs.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The resource the request names does not exist.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : SsmSapException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        /**
         * Has nothing to correct, since message may be null.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
