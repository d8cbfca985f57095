/*
 * Asks for one configuration check operation. Both members are optional, so build never throws,
 * and the companion invoke fills a fresh Builder from a block.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetConfigurationCheckOperationRequest private constructor(builder: Builder) {
    /**
     * A null id still builds, which the example relies on when no check operation came back.
     */
    public val configurationCheckOperationId: String? = builder.configurationCheckOperationId
    public val configurationChecks: List<String>? = builder.configurationChecks

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetConfigurationCheckOperationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var configurationCheckOperationId: String? = null
        public var configurationChecks: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetConfigurationCheckOperationRequest = GetConfigurationCheckOperationRequest(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
