/*
 * Holds the three optional inputs of a paged sub-check rule result listing as an immutable value
 * built through a mutable Builder. Callers fill the builder inside a lambda passed to the
 * companion invoke or to copy, and build then hands the builder to the private constructor, which
 * reads each field once. copy starts from a builder preloaded with this instance's values, so the
 * lambda changes only what it sets. Equality, hashing and toString all cover the same three
 * fields.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListSubCheckRuleResultsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val subCheckResultId: String? = builder.subCheckResultId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListSubCheckRuleResultsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("subCheckResultId=$subCheckResultId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null fields hash as 0 and each step multiplies the running result by 31. For example,
        // maxResults 5 with both strings null gives (31*5+0)*31+0 = 4805.
        var result = maxResults?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (subCheckResultId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (subCheckResultId != other.subCheckResultId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var subCheckResultId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.subCheckResultId = x.subCheckResultId
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsRequest = ListSubCheckRuleResultsRequest(this)

        // Nothing is filled in here because build accepts null for all three fields.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
