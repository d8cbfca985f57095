/*
 * Carries the result of getConfigurationCheckOperation as one nullable ConfigurationCheckOperation
 * copied from its Builder.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetConfigurationCheckOperationResponse private constructor(builder: Builder) {
    /**
     * Null when the response held no operation, so callers use safe calls as the example does.
     */
    public val configurationCheckOperation: ConfigurationCheckOperation? = builder.configurationCheckOperation

    @SdkDsl
    public class Builder {
        public var configurationCheckOperation: ConfigurationCheckOperation? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetConfigurationCheckOperationResponse = GetConfigurationCheckOperationResponse(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
