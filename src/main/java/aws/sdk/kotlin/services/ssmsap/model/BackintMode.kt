/*
 * Maps Backint mode text to a type and back: fromValue turns "AWSBackup" into AwsBackup and keeps
 * any other text in SdkUnknown. value returns the wire text, while toString returns the Kotlin
 * name.
 */
package aws.sdk.kotlin.services.ssmsap.model

/**
 * The Backint mode of an application.
 */
public sealed class BackintMode {
    public abstract val value: kotlin.String

    public object AwsBackup : BackintMode() {
        override val value: kotlin.String = "AWSBackup"

        override fun toString(): kotlin.String = "AwsBackup"
    }

    public data class SdkUnknown(override val value: kotlin.String) : BackintMode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact, so "awsbackup" yields SdkUnknown("awsbackup").
         */
        public fun fromValue(value: kotlin.String): BackintMode = when (value) {
            "AWSBackup" -> AwsBackup
            else -> SdkUnknown(value)
        }
    }
}
