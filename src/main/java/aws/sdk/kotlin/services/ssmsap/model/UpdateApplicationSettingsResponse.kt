/*
 * Returns an optional message and an optional list of operation ids, both taken from the Builder
 * when build() runs.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateApplicationSettingsResponse private constructor(builder: Builder) {
    public val message: String? = builder.message
    /**
     * Null means no list was set; an empty list is a different value.
     */
    public val operationIds: List<String>? = builder.operationIds

    @SdkDsl
    public class Builder {
        public var message: String? = null
        public var operationIds: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateApplicationSettingsResponse = UpdateApplicationSettingsResponse(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
