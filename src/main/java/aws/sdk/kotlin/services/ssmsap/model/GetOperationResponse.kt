/*
 * Holds an optional Operation as an immutable value built from a nested mutable Builder. Callers
 * fill a Builder inside a lambda through the companion invoke or copy, and build() hands it to the
 * private constructor, which reads its one field. Equality, hashing and toString all depend only
 * on operation.
 */
package aws.sdk.kotlin.services.ssmsap.model

import kotlin.PublishedApi

/**
 * Keeps a reference to Operation's companion so the lambda setter below can call its invoke.
 */
private val awsSdkKotlinServicesSsmsapModelOperationDslBuilderRef = Operation

public class GetOperationResponse private constructor(builder: Builder) {
    public val operation: Operation? = builder.operation

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetOperationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetOperationResponse(")
        append("operation=$operation")
        append(")")
    }

    override fun hashCode(): Int {
        return operation?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetOperationResponse

        if (operation != other.operation) return false

        return true
    }

    /**
     * The Builder starts with this instance's value, so anything the block leaves alone is kept
     * and the original stays unchanged.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetOperationResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var operation: aws.sdk.kotlin.services.ssmsap.model.Operation? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetOperationResponse): this() {
            this.operation = x.operation
        }

        @PublishedApi
        internal fun build(): GetOperationResponse = GetOperationResponse(this)

        public fun operation(block: aws.sdk.kotlin.services.ssmsap.model.Operation.Builder.() -> Unit) {
            // Replaces any earlier operation with the result of running the block through
            // Operation's companion invoke.
            this.operation = awsSdkKotlinServicesSsmsapModelOperationDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder = apply { }
    }
}
