package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The replication and cluster state of a component.
 */
public class Resilience private constructor(builder: Builder) {
    public val clusterStatus: ClusterStatus? = builder.clusterStatus
    public val hsrOperationMode: OperationMode? = builder.hsrOperationMode
    public val hsrReplicationMode: ReplicationMode? = builder.hsrReplicationMode
    public val hsrTier: String? = builder.hsrTier

    @SdkDsl
    public class Builder {
        public var clusterStatus: ClusterStatus? = null
        public var hsrOperationMode: OperationMode? = null
        public var hsrReplicationMode: ReplicationMode? = null
        public var hsrTier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Resilience = Resilience(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
