/*
 * Records an event's description, status, status message and timestamp, each of them optional.
 * They are gathered in the mutable Builder and fixed into read-only vals when build() runs.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * One step of an operation.
 */
public class OperationEvent private constructor(builder: Builder) {
    public val description: String? = builder.description
    /**
     * Can hold OperationEventStatus.SdkUnknown, so code that switches on it needs a branch for
     * text outside the three known statuses.
     */
    public val status: OperationEventStatus? = builder.status
    public val statusMessage: String? = builder.statusMessage
    public val timestamp: Instant? = builder.timestamp

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var status: OperationEventStatus? = null
        public var statusMessage: String? = null
        public var timestamp: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): OperationEvent = OperationEvent(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
