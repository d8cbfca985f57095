/*
 * Maps the service's status strings to singleton objects and back, and keeps any unrecognized
 * string in SdkUnknown so that parsing never fails. fromValue matches the exact uppercase text, so
 * "passed" in lowercase yields SdkUnknown("passed"). The value property gives the string that
 * fromValue accepts, while toString gives a readable name. values() lists only the five known
 * objects and never includes SdkUnknown.
 */
package aws.sdk.kotlin.services.ssmsap.model

/**
 * Status of the rule result.
 */
public sealed class RuleResultStatus {
    public abstract val value: kotlin.String

    public object Failed : RuleResultStatus() {
        override val value: kotlin.String = "FAILED"

        override fun toString(): kotlin.String = "Failed"
    }

    public object Info : RuleResultStatus() {
        override val value: kotlin.String = "INFO"

        override fun toString(): kotlin.String = "Info"
    }

    public object Passed : RuleResultStatus() {
        override val value: kotlin.String = "PASSED"

        override fun toString(): kotlin.String = "Passed"
    }

    public object Unknown : RuleResultStatus() {
        override val value: kotlin.String = "UNKNOWN"

        override fun toString(): kotlin.String = "Unknown"
    }

    public object Warning : RuleResultStatus() {
        override val value: kotlin.String = "WARNING"

        override fun toString(): kotlin.String = "Warning"
    }

    /**
     * As a data class, two SdkUnknown instances that hold the same string are equal, while each
     * named status is a single object that equals only itself.
     */
    public data class SdkUnknown(override val value: kotlin.String) : RuleResultStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<RuleResultStatus> = listOf(
            Failed,
            Info,
            Passed,
            Unknown,
            Warning
        )

        public fun fromValue(value: kotlin.String): RuleResultStatus = when (value) {
            "PASSED" -> Passed
            "INFO" -> Info
            "UNKNOWN" -> Unknown
            "WARNING" -> Warning
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }

        public fun values(): List<RuleResultStatus> = values
    }
}
