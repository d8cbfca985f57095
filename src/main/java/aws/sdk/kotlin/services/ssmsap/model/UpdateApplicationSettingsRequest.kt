/*
 * Describes a change to an application's settings: Backint configuration, credentials to add or
 * update, credentials to remove and a database ARN, for the application named by applicationId.
 * The companion invoke runs the caller's block on a new Builder and then calls build().
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateApplicationSettingsRequest private constructor(builder: Builder) {
    /**
     * This is the one required member. requireNotNull throws IllegalArgumentException with this
     * message when it is null at build time.
     */
    public val applicationId: String = requireNotNull(builder.applicationId) { "A non-null value must be provided for applicationId" }
    public val backint: BackintConfig? = builder.backint
    /**
     * Kept apart from credentialsToRemove, so one request can both add and remove credentials.
     */
    public val credentialsToAddOrUpdate: List<ApplicationCredential>? = builder.credentialsToAddOrUpdate
    public val credentialsToRemove: List<ApplicationCredential>? = builder.credentialsToRemove
    public val databaseArn: String? = builder.databaseArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateApplicationSettingsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var applicationId: String? = null
        public var backint: BackintConfig? = null
        public var credentialsToAddOrUpdate: List<ApplicationCredential>? = null
        public var credentialsToRemove: List<ApplicationCredential>? = null
        public var databaseArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateApplicationSettingsRequest = UpdateApplicationSettingsRequest(this)

        // A missing required member becomes an empty string, so build() no longer throws.
        internal fun correctErrors(): Builder = apply {
            if (applicationId == null) applicationId = ""
        }
    }
}
