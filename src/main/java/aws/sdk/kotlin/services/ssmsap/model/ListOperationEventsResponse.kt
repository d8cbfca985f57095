/*
 * Carries a page of operation events plus an optional token for the next page.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Its vals read the Builder once, when build() constructs the object, so reassigning a Builder var
 * afterwards leaves a built response unchanged.
 */
public class ListOperationEventsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val operationEvents: List<OperationEvent>? = builder.operationEvents

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var operationEvents: List<OperationEvent>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListOperationEventsResponse = ListOperationEventsResponse(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
