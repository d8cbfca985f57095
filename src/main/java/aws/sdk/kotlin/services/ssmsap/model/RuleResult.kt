package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of a specific validation rule.
 */
public class RuleResult private constructor(builder: Builder) {
    /**
     * Description for the result of a specific validation rule.
     */
    public val description: String? = builder.description

    /**
     * ID associated with the result.
     */
    public val id: String? = builder.id

    /**
     * Message associated with the result.
     */
    public val message: String? = builder.message

    /**
     * Metadata associated with the result.
     */
    public val metadata: Map<String, String>? = builder.metadata

    /**
     * Status of the result.
     */
    public val status: RuleResultStatus? = builder.status

    public companion object {
        /**
         * Lets callers write RuleResult { ... }. The block runs on a new builder whose fields all
         * start null, so any field it leaves unset stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RuleResult = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RuleResult(")
        append("description=$description,")
        append("id=$id,")
        append("message=$message,")
        append("metadata=$metadata,")
        append("status=$status")
        append(")")
    }

    /**
     * Combines the same five fields that equals compares, so equal results hash alike. A null
     * field counts as 0, so an all-null result hashes to 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact classes rather than using "is", so an instance of any other class never
        // counts as equal.
        if (other == null || this::class != other::class) return false

        other as RuleResult

        if (description != other.description) return false
        if (id != other.id) return false
        if (message != other.message) return false
        if (metadata != other.metadata) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Starts from this instance's values, so the block changes only the fields it sets. The
     * metadata map is passed on by reference, not rebuilt.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RuleResult = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Description for the result of a specific validation rule.
         */
        public var description: String? = null

        /**
         * ID associated with the result.
         */
        public var id: String? = null

        /**
         * Message associated with the result.
         */
        public var message: String? = null

        /**
         * Metadata associated with the result.
         */
        public var metadata: Map<String, String>? = null

        /**
         * Status of the result.
         */
        public var status: RuleResultStatus? = null

        @PublishedApi
        internal constructor()

        // Must be reachable from the public inline copy, which is why it is @PublishedApi instead
        // of plain internal.
        @PublishedApi
        internal constructor(x: RuleResult) : this() {
            this.description = x.description
            this.id = x.id
            this.message = x.message
            this.metadata = x.metadata
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): RuleResult = RuleResult(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
