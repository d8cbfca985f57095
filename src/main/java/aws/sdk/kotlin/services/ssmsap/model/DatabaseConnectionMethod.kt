/*
 * Maps database connection method text to a type and back, with two named methods and SdkUnknown
 * holding any other text; value is the wire text and toString the Kotlin name.
 */
package aws.sdk.kotlin.services.ssmsap.model

/**
 * How a component connects to its database.
 */
public sealed class DatabaseConnectionMethod {
    public abstract val value: kotlin.String

    public object Direct : DatabaseConnectionMethod() {
        override val value: kotlin.String = "DIRECT"

        override fun toString(): kotlin.String = "Direct"
    }

    public object Overlay : DatabaseConnectionMethod() {
        override val value: kotlin.String = "OVERLAY"

        override fun toString(): kotlin.String = "Overlay"
    }

    public data class SdkUnknown(override val value: kotlin.String) : DatabaseConnectionMethod() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact: "DIRECT" gives Direct and "OVERLAY" gives Overlay, while "Direct"
         * gives SdkUnknown("Direct").
         */
        public fun fromValue(value: kotlin.String): DatabaseConnectionMethod = when (value) {
            "DIRECT" -> Direct
            "OVERLAY" -> Overlay
            else -> SdkUnknown(value)
        }
    }
}
