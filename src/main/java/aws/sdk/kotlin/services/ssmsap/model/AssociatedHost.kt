package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The host a component runs on.
 */
public class AssociatedHost private constructor(builder: Builder) {
    public val ec2InstanceId: String? = builder.ec2InstanceId
    public val hostname: String? = builder.hostname
    public val osVersion: String? = builder.osVersion

    @SdkDsl
    public class Builder {
        public var ec2InstanceId: String? = null
        public var hostname: String? = null
        public var osVersion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AssociatedHost = AssociatedHost(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
