/*
 * Carries one page of rule results, together with the token for the next page, as an immutable
 * value assembled by its Builder. The companion invoke and copy both run a caller lambda on a
 * builder and then call build, which passes the builder to the private constructor. copy first
 * seeds the builder from an existing instance. equals, hashCode and toString each read nextToken
 * and ruleResults.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListSubCheckRuleResultsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    /**
     * The list reference is taken from the builder as is, so the response and the builder hold the
     * same list object.
     */
    public val ruleResults: List<aws.sdk.kotlin.services.ssmsap.model.RuleResult>? = builder.ruleResults

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListSubCheckRuleResultsResponse(")
        append("nextToken=$nextToken,")
        append("ruleResults=$ruleResults")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = nextToken?.hashCode() ?: 0
        // ruleResults is hashed and compared through the List's own hashCode and equals. Two
        // responses whose lists hold equal elements in the same order are therefore equal.
        result = 31 * result + (ruleResults?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsResponse

        if (nextToken != other.nextToken) return false
        if (ruleResults != other.ruleResults) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var ruleResults: List<aws.sdk.kotlin.services.ssmsap.model.RuleResult>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsResponse) : this() {
            this.nextToken = x.nextToken
            this.ruleResults = x.ruleResults
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsResponse = ListSubCheckRuleResultsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
