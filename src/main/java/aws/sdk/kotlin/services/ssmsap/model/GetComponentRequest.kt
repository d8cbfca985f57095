/*
 * Names the component to fetch by its application id and component id, both required. The
 * companion invoke runs a block on a fresh Builder, and build passes the builder to the
 * constructor, which checks each id.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetComponentRequest private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException at build time, so GetComponentRequest {
     * applicationId = "a" } fails with the message for componentId; applicationId is checked first
     * when both are missing.
     */
    public val applicationId: String = requireNotNull(builder.applicationId) { "A non-null value must be provided for applicationId" }
    public val componentId: String = requireNotNull(builder.componentId) { "A non-null value must be provided for componentId" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetComponentRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var applicationId: String? = null
        public var componentId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetComponentRequest = GetComponentRequest(this)

        // A missing required member becomes an empty string, so build() no longer throws.
        internal fun correctErrors(): Builder = apply {
            if (applicationId == null) applicationId = ""
            if (componentId == null) componentId = ""
        }
    }
}
