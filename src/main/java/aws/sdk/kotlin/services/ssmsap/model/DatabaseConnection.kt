package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * How a component reaches its database.
 */
public class DatabaseConnection private constructor(builder: Builder) {
    public val connectionIp: String? = builder.connectionIp
    public val databaseArn: String? = builder.databaseArn
    public val databaseConnectionMethod: DatabaseConnectionMethod? = builder.databaseConnectionMethod

    @SdkDsl
    public class Builder {
        public var connectionIp: String? = null
        public var databaseArn: String? = null
        public var databaseConnectionMethod: DatabaseConnectionMethod? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DatabaseConnection = DatabaseConnection(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
