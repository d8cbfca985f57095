/*
 * Defines an error whose only data is an optional message, which build() passes to the
 * SsmSapException constructor.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The caller may not make the request.
 */
public class UnauthorizedException private constructor(builder: Builder) : SsmSapException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UnauthorizedException = UnauthorizedException(this)

        /**
         * Empty because a null message is allowed.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
