/*
 * Summarises one database of an application as nullable members copied from a Builder at
 * construction. The example prints databaseId, databaseType and arn for each listed database.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The summary of a database of an application.
 */
public class DatabaseSummary private constructor(builder: Builder) {
    public val applicationId: String? = builder.applicationId
    public val arn: String? = builder.arn
    public val componentId: String? = builder.componentId
    public val databaseId: String? = builder.databaseId
    /**
     * System, Tenant, or SdkUnknown for any other text.
     */
    public val databaseType: DatabaseType? = builder.databaseType
    /**
     * Maps tag keys to values; null, which is distinct from an empty map, when no tags were set.
     */
    public val tags: Map<String, String>? = builder.tags

    @SdkDsl
    public class Builder {
        public var applicationId: String? = null
        public var arn: String? = null
        public var componentId: String? = null
        public var databaseId: String? = null
        public var databaseType: DatabaseType? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DatabaseSummary = DatabaseSummary(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
