/*
 * Defines an error carrying only an optional message, which build() forwards to the
 * SsmSapException constructor.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request is not valid.
 */
public class ValidationException private constructor(builder: Builder) : SsmSapException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        /**
         * Nothing to adjust, because message may stay null.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
