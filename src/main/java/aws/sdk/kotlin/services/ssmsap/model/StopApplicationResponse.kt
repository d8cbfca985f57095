package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StopApplicationResponse private constructor(builder: Builder) {
    public val operationId: String? = builder.operationId

    @SdkDsl
    public class Builder {
        public var operationId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StopApplicationResponse = StopApplicationResponse(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
