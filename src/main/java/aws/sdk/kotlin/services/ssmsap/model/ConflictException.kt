/*
 * A typed SsmSap error for a request that conflicts with a resource's state, carrying only a
 * message that its Builder hands to SsmSapException. Its Builder constructor and build are
 * internal.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request conflicts with the state of the resource.
 */
public class ConflictException private constructor(builder: Builder) : SsmSapException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        /**
         * A missing message stays null and reaches SsmSapException unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
