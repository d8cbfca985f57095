package aws.sdk.kotlin.services.ssmsap.model

/**
 * The role of a host in its component.
 * No value of it is named here, so every value is kept as SdkUnknown with its raw text.
 */
public sealed class HostRole {
    public abstract val value: kotlin.String

    public data class SdkUnknown(override val value: kotlin.String) : HostRole() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): HostRole = SdkUnknown(value)
    }
}
