/*
 * Maps configuration check text to a type: fromValue turns the three known texts into SapCheck01
 * to SapCheck03 and keeps any other text in SdkUnknown. value gives back the text sent on the
 * wire.
 */
package aws.sdk.kotlin.services.ssmsap.model

/**
 * A configuration check that can be run on an application.
 */
public sealed class ConfigurationCheckType {
    public abstract val value: kotlin.String

    public object SapCheck01 : ConfigurationCheckType() {
        override val value: kotlin.String = "SAP_CHECK_01"

        /**
         * toString gives the Kotlin name, so SapCheck01 prints as "SapCheck01" while its value is
         * "SAP_CHECK_01".
         */
        override fun toString(): kotlin.String = "SapCheck01"
    }

    public object SapCheck02 : ConfigurationCheckType() {
        override val value: kotlin.String = "SAP_CHECK_02"

        override fun toString(): kotlin.String = "SapCheck02"
    }

    public object SapCheck03 : ConfigurationCheckType() {
        override val value: kotlin.String = "SAP_CHECK_03"

        override fun toString(): kotlin.String = "SapCheck03"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ConfigurationCheckType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact: "SAP_CHECK_02" gives SapCheck02, while "SAP_CHECK_04" or
         * "sap_check_01" gives an SdkUnknown holding that text.
         */
        public fun fromValue(value: kotlin.String): ConfigurationCheckType = when (value) {
            "SAP_CHECK_01" -> SapCheck01
            "SAP_CHECK_02" -> SapCheck02
            "SAP_CHECK_03" -> SapCheck03
            else -> SdkUnknown(value)
        }
    }
}
