package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Statistics for each status in the rule results.
 */
public class RuleStatusCounts private constructor(builder: Builder) {
    /**
     * Count for rule results whose status is FAILED.
     */
    public val failed: kotlin.Int? = builder.failed

    /**
     * Count for rule results whose status is INFO.
     */
    public val info: kotlin.Int? = builder.info

    /**
     * Count for rule results whose status is PASSED.
     */
    public val passed: kotlin.Int? = builder.passed

    /**
     * Count for rule results whose status is UNKNOWN.
     */
    public val unknown: kotlin.Int? = builder.unknown

    /**
     * Count for rule results whose status is WARNING.
     */
    public val warning: kotlin.Int? = builder.warning

    public companion object {
        /**
         * The block runs on a new builder, so any count left unset stays null rather than 0.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RuleStatusCounts =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RuleStatusCounts(")
        append("failed=$failed,")
        append("info=$info,")
        append("passed=$passed,")
        append("unknown=$unknown,")
        append("warning=$warning")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Each count is used as its own hash. Null counts as 0, so null and 0 hash alike even
        // though equals tells them apart. Example: failed = 1 and the rest null gives 1·31⁴ =
        // 923521.
        var result = failed ?: 0
        result = 31 * result + (info ?: 0)
        result = 31 * result + (passed ?: 0)
        result = 31 * result + (unknown ?: 0)
        result = 31 * result + (warning ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of any other class is never equal.
        if (other == null || this::class != other::class) return false

        other as RuleStatusCounts

        if (failed != other.failed) return false
        if (info != other.info) return false
        if (passed != other.passed) return false
        if (unknown != other.unknown) return false
        if (warning != other.warning) return false

        return true
    }

    /**
     * Copies every count from this instance first, so the block only needs to set the counts that
     * change.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RuleStatusCounts = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Count for rule results whose status is FAILED.
         */
        public var failed: kotlin.Int? = null

        /**
         * Count for rule results whose status is INFO.
         */
        public var info: kotlin.Int? = null

        /**
         * Count for rule results whose status is PASSED.
         */
        public var passed: kotlin.Int? = null

        /**
         * Count for rule results whose status is UNKNOWN.
         */
        public var unknown: kotlin.Int? = null

        /**
         * Count for rule results whose status is WARNING.
         */
        public var warning: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        // Called from the public inline copy, so it has to be @PublishedApi.
        @PublishedApi
        internal constructor(x: RuleStatusCounts) : this() {
            this.failed = x.failed
            this.info = x.info
            this.passed = x.passed
            this.unknown = x.unknown
            this.warning = x.warning
        }

        @PublishedApi
        internal fun build(): RuleStatusCounts = RuleStatusCounts(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
