/*
 * Holds one run of a configuration check, its nullable members copied from a Builder at
 * construction. It reaches callers inside GetConfigurationCheckOperationResponse, and there is no
 * companion invoke.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * One run of a configuration check on an application.
 */
public class ConfigurationCheckOperation private constructor(builder: Builder) {
    public val applicationId: String? = builder.applicationId
    public val configurationCheckDescription: String? = builder.configurationCheckDescription
    /**
     * SapCheck01 to SapCheck03 for known text, otherwise SdkUnknown with the raw text; printing it
     * shows the Kotlin name, not the wire value.
     */
    public val configurationCheckId: ConfigurationCheckType? = builder.configurationCheckId
    public val configurationCheckName: String? = builder.configurationCheckName
    /**
     * Both times are nullable, so code that measures a run's length must handle either one being
     * absent.
     */
    public val endTime: Instant? = builder.endTime
    /**
     * The example takes id from the first operation a startConfigurationChecks call returns and
     * passes it as configurationCheckOperationId.
     */
    public val id: String? = builder.id
    public val ruleStatusCounts: RuleStatusCounts? = builder.ruleStatusCounts
    public val startTime: Instant? = builder.startTime
    public val status: OperationStatus? = builder.status
    public val statusMessage: String? = builder.statusMessage

    @SdkDsl
    public class Builder {
        public var applicationId: String? = null
        public var configurationCheckDescription: String? = null
        public var configurationCheckId: ConfigurationCheckType? = null
        public var configurationCheckName: String? = null
        public var endTime: Instant? = null
        public var id: String? = null
        public var ruleStatusCounts: RuleStatusCounts? = null
        public var startTime: Instant? = null
        public var status: OperationStatus? = null
        public var statusMessage: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConfigurationCheckOperation = ConfigurationCheckOperation(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
