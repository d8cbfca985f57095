/*
 * Holds one database credential as three optional members, set in a block through the companion
 * invoke, which fills a fresh Builder and builds from it. Each value is read from the builder
 * once, at construction, so later changes to the builder do not reach the built object.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A credential of an application's database.
 */
public class ApplicationCredential private constructor(builder: Builder) {
    public val credentialType: CredentialType? = builder.credentialType
    public val databaseName: String? = builder.databaseName
    public val secretId: String? = builder.secretId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ApplicationCredential = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var credentialType: CredentialType? = null
        public var databaseName: String? = null
        public var secretId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ApplicationCredential = ApplicationCredential(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
