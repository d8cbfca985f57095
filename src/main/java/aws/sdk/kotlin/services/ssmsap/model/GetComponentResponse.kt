/*
 * Carries the result of getComponent: the component and a separate tags map, both nullable and
 * copied from a Builder at construction.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetComponentResponse private constructor(builder: Builder) {
    public val component: Component? = builder.component
    /**
     * Kept beside component rather than inside it; the example prints the map as a whole.
     */
    public val tags: Map<String, String>? = builder.tags

    @SdkDsl
    public class Builder {
        public var component: Component? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetComponentResponse = GetComponentResponse(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
