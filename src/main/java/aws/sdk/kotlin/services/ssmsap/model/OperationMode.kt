package aws.sdk.kotlin.services.ssmsap.model

/**
 * The operation mode of system replication.
 * No value of it is named here, so every value is kept as SdkUnknown with its raw text.
 */
public sealed class OperationMode {
    public abstract val value: kotlin.String

    public data class SdkUnknown(override val value: kotlin.String) : OperationMode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): OperationMode = SdkUnknown(value)
    }
}
