/*
 * Carries a required resource ARN and an optional action type as an immutable value made from a
 * Builder. The private constructor checks resourceArn while building, so build() throws
 * IllegalArgumentException if the Builder left it null, while actionType may stay null.
 * correctErrors fills the missing ARN so that a later build() passes that check.
 */
package aws.sdk.kotlin.services.ssmsap.model

import kotlin.PublishedApi

public class GetResourcePermissionRequest private constructor(builder: Builder) {
    public val actionType: PermissionActionType? = builder.actionType

    public val resourceArn: String = requireNotNull(builder.resourceArn) { "A non-null value must be provided for resourceArn" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetResourcePermissionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetResourcePermissionRequest(")
        append("actionType=$actionType,")
        append("resourceArn=$resourceArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = actionType?.hashCode() ?: 0
        // Example: with actionType null and a resourceArn whose hash is 7, the result is 31*0+7 =
        // 7.
        result = 31 * result + (resourceArn.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetResourcePermissionRequest

        if (actionType != other.actionType) return false
        if (resourceArn != other.resourceArn) return false

        return true
    }

    /**
     * If the block sets resourceArn to null, the rebuilt copy fails the same non-null check as a
     * fresh build.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetResourcePermissionRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var actionType: aws.sdk.kotlin.services.ssmsap.model.PermissionActionType? = null
        public var resourceArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetResourcePermissionRequest): this() {
            this.actionType = x.actionType
            this.resourceArn = x.resourceArn
        }

        @PublishedApi
        internal fun build(): GetResourcePermissionRequest = GetResourcePermissionRequest(this)

        // Puts an empty string in place of a missing resourceArn so that build() no longer throws,
        // and leaves actionType as it is.
        internal fun correctErrors(): Builder = apply { 
            if (resourceArn == null) resourceArn = ""
        }
    }
}
