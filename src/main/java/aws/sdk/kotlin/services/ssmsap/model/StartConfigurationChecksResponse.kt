/*
 * Reports the configuration check operations a start request produced, held as one optional list
 * that build() assigns from the Builder.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartConfigurationChecksResponse private constructor(builder: Builder) {
    /**
     * Null when the Builder never received a list, as opposed to an empty list.
     */
    public val configurationCheckOperations: List<ConfigurationCheckOperation>? = builder.configurationCheckOperations

    @SdkDsl
    public class Builder {
        public var configurationCheckOperations: List<ConfigurationCheckOperation>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartConfigurationChecksResponse = StartConfigurationChecksResponse(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
