/*
 * Holds one page of a database listing: the summaries and an optional token for more. The
 * Builder's constructor and build() are internal, and PublishedApi lets public inline code reach
 * them.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDatabasesResponse private constructor(builder: Builder) {
    public val databases: List<DatabaseSummary>? = builder.databases
    public val nextToken: String? = builder.nextToken

    @SdkDsl
    public class Builder {
        public var databases: List<DatabaseSummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListDatabasesResponse = ListDatabasesResponse(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
