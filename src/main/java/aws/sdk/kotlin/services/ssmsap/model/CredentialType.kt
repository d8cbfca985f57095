/*
 * Maps credential type text to a type: fromValue turns "ADMIN" into Admin and keeps any other text
 * in SdkUnknown, and value returns the wire text.
 */
package aws.sdk.kotlin.services.ssmsap.model

/**
 * The type of a database credential.
 */
public sealed class CredentialType {
    public abstract val value: kotlin.String

    public object Admin : CredentialType() {
        override val value: kotlin.String = "ADMIN"

        override fun toString(): kotlin.String = "Admin"
    }

    public data class SdkUnknown(override val value: kotlin.String) : CredentialType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * toString output does not round-trip: fromValue("Admin") yields SdkUnknown("Admin"), not
         * Admin.
         */
        public fun fromValue(value: kotlin.String): CredentialType = when (value) {
            "ADMIN" -> Admin
            else -> SdkUnknown(value)
        }
    }
}
