/*
 * Describes a request for the events of one operation. The companion invoke creates a new Builder,
 * runs the caller's block on it, then calls build() to construct the request.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListOperationEventsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    /**
     * requireNotNull throws IllegalArgumentException with this message when the Builder's
     * operationId is still null, so a built request always has one. maxResults and nextToken may
     * stay null.
     */
    public val operationId: String = requireNotNull(builder.operationId) { "A non-null value must be provided for operationId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListOperationEventsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var operationId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListOperationEventsRequest = ListOperationEventsRequest(this)

        // A missing required member becomes an empty string, so build() no longer throws.
        internal fun correctErrors(): Builder = apply {
            if (operationId == null) operationId = ""
        }
    }
}
