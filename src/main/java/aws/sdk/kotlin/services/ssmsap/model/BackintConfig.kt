package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The Backint settings of an application.
 */
public class BackintConfig private constructor(builder: Builder) {
    public val backintMode: BackintMode? = builder.backintMode
    public val ensureNoBackupInProcess: Boolean? = builder.ensureNoBackupInProcess

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): BackintConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var backintMode: BackintMode? = null
        public var ensureNoBackupInProcess: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BackintConfig = BackintConfig(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
