/*
 * Maps connected entity text to a type: fromValue turns "DBMS" into Dbms and keeps any other text
 * in SdkUnknown, and value returns the wire text.
 */
package aws.sdk.kotlin.services.ssmsap.model

/**
 * An entity connected to an application that is stopped with it.
 */
public sealed class ConnectedEntityType {
    public abstract val value: kotlin.String

    public object Dbms : ConnectedEntityType() {
        override val value: kotlin.String = "DBMS"

        override fun toString(): kotlin.String = "Dbms"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ConnectedEntityType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "dbms" gives SdkUnknown("dbms").
         */
        public fun fromValue(value: kotlin.String): ConnectedEntityType = when (value) {
            "DBMS" -> Dbms
            else -> SdkUnknown(value)
        }
    }
}
