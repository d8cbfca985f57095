/*
 * A typed SsmSap error for a request the service failed to answer, carrying only a message that
 * its Builder hands to SsmSapException. Its Builder constructor and build are internal.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service failed to answer the request.
 */
public class InternalServerException private constructor(builder: Builder) : SsmSapException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        /**
         * A missing message stays null and reaches SsmSapException unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
