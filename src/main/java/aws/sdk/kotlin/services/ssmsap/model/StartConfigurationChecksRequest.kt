/*
 * Describes a request to start configuration checks. It is created through the companion invoke,
 * which applies the caller's block to a new Builder and then calls build().
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Neither member is checked at construction, so a request with both left null still builds.
 */
public class StartConfigurationChecksRequest private constructor(builder: Builder) {
    public val applicationId: String? = builder.applicationId
    /**
     * Null means unset, which differs from an empty list.
     */
    public val configurationCheckIds: List<ConfigurationCheckType>? = builder.configurationCheckIds

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StartConfigurationChecksRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var applicationId: String? = null
        public var configurationCheckIds: List<ConfigurationCheckType>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartConfigurationChecksRequest = StartConfigurationChecksRequest(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
