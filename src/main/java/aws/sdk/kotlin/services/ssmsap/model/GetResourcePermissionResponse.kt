/*
 * Wraps an optional policy string in an immutable value. The value is created from a Builder,
 * either fresh through the companion invoke or seeded from an existing instance through copy.
 * Identity, hashing and text form all depend only on policy.
 */
package aws.sdk.kotlin.services.ssmsap.model

import kotlin.PublishedApi

public class GetResourcePermissionResponse private constructor(builder: Builder) {
    public val policy: String? = builder.policy

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetResourcePermissionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetResourcePermissionResponse(")
        append("policy=$policy")
        append(")")
    }

    override fun hashCode(): Int {
        // A null policy hashes to 0.
        return policy?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetResourcePermissionResponse

        if (policy != other.policy) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetResourcePermissionResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var policy: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetResourcePermissionResponse): this() {
            this.policy = x.policy
        }

        @PublishedApi
        internal fun build(): GetResourcePermissionResponse = GetResourcePermissionResponse(this)

        // No field is required, so there is nothing to fill in and the Builder is returned
        // unchanged.
        internal fun correctErrors(): Builder = apply { }
    }
}
