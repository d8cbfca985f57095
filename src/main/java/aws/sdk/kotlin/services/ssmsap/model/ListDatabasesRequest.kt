/*
 * Asks for a page of an application's databases. Every member is optional, so build never throws,
 * and the companion invoke fills a fresh Builder from a block.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDatabasesRequest private constructor(builder: Builder) {
    public val applicationId: String? = builder.applicationId
    public val componentId: String? = builder.componentId
    /**
     * The example sets 2; null leaves it unset.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * Takes a token string such as the nextToken of a ListDatabasesResponse, and is left null on a
     * first call, as in the example.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListDatabasesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var applicationId: String? = null
        public var componentId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDatabasesRequest = ListDatabasesRequest(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
