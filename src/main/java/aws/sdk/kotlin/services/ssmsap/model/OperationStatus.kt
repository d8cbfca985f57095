/*
 * Turns operation status strings into typed values: three known singletons, plus SdkUnknown
 * holding any other text, so reading a new status never fails.
 */
package aws.sdk.kotlin.services.ssmsap.model

/**
 * The status of an operation.
 */
public sealed class OperationStatus {
    public abstract val value: kotlin.String

    public object Error : OperationStatus() {
        override val value: kotlin.String = "ERROR"

        override fun toString(): kotlin.String = "Error"
    }

    public object Inprogress : OperationStatus() {
        /**
         * This string has no underscore, unlike IN_PROGRESS in OperationEventStatus, so the two
         * types do not share wire strings.
         */
        override val value: kotlin.String = "INPROGRESS"

        override fun toString(): kotlin.String = "Inprogress"
    }

    public object Success : OperationStatus() {
        override val value: kotlin.String = "SUCCESS"

        override fun toString(): kotlin.String = "Success"
    }

    public data class SdkUnknown(override val value: kotlin.String) : OperationStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Example: "SUCCESS" gives Success, while "Success" gives SdkUnknown("Success").
         */
        public fun fromValue(value: kotlin.String): OperationStatus = when (value) {
            "ERROR" -> Error
            "INPROGRESS" -> Inprogress
            "SUCCESS" -> Success
            else -> SdkUnknown(value)
        }
    }
}
