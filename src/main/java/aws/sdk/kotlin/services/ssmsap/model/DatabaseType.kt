/*
 * Maps database type text to a type: "SYSTEM" and "TENANT" become named objects, and any other
 * text is kept in SdkUnknown; value is the wire text.
 */
package aws.sdk.kotlin.services.ssmsap.model

/**
 * The type of a database.
 */
public sealed class DatabaseType {
    public abstract val value: kotlin.String

    public object System : DatabaseType() {
        override val value: kotlin.String = "SYSTEM"

        override fun toString(): kotlin.String = "System"
    }

    public object Tenant : DatabaseType() {
        override val value: kotlin.String = "TENANT"

        override fun toString(): kotlin.String = "Tenant"
    }

    public data class SdkUnknown(override val value: kotlin.String) : DatabaseType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact, so "tenant" yields SdkUnknown("tenant") rather than Tenant.
         */
        public fun fromValue(value: kotlin.String): DatabaseType = when (value) {
            "SYSTEM" -> System
            "TENANT" -> Tenant
            else -> SdkUnknown(value)
        }
    }
}
