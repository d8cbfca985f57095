/*
 * Describes a request to stop an application. It is created through the companion invoke, which
 * runs the caller's block on a new Builder and then calls build(). No member is required.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StopApplicationRequest private constructor(builder: Builder) {
    public val applicationId: String? = builder.applicationId
    /**
     * Nullable, so null means the choice was left unset rather than false.
     */
    public val includeEc2InstanceShutdown: Boolean? = builder.includeEc2InstanceShutdown
    public val stopConnectedEntity: ConnectedEntityType? = builder.stopConnectedEntity

    public companion object {
        /**
         * Example: StopApplicationRequest { applicationId = "a" } leaves the other two members
         * null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StopApplicationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var applicationId: String? = null
        public var includeEc2InstanceShutdown: Boolean? = null
        public var stopConnectedEntity: ConnectedEntityType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StopApplicationRequest = StopApplicationRequest(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
