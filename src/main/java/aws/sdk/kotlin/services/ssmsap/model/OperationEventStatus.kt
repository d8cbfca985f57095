/*
 * Maps event status strings to typed values. Three singletons each pair a wire string with a
 * readable toString, and SdkUnknown keeps any other text unchanged.
 */
package aws.sdk.kotlin.services.ssmsap.model

/**
 * The status of one step of an operation.
 */
public sealed class OperationEventStatus {
    /**
     * The exact string used on the wire, as opposed to toString, which gives the Kotlin-style
     * name.
     */
    public abstract val value: kotlin.String

    public object Completed : OperationEventStatus() {
        override val value: kotlin.String = "COMPLETED"

        override fun toString(): kotlin.String = "Completed"
    }

    public object Failed : OperationEventStatus() {
        override val value: kotlin.String = "FAILED"

        override fun toString(): kotlin.String = "Failed"
    }

    public object InProgress : OperationEventStatus() {
        override val value: kotlin.String = "IN_PROGRESS"

        override fun toString(): kotlin.String = "InProgress"
    }

    public data class SdkUnknown(override val value: kotlin.String) : OperationEventStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "FAILED" returns Failed, while "failed" returns
         * SdkUnknown("failed").
         */
        public fun fromValue(value: kotlin.String): OperationEventStatus = when (value) {
            "COMPLETED" -> Completed
            "FAILED" -> Failed
            "IN_PROGRESS" -> InProgress
            else -> SdkUnknown(value)
        }
    }
}
