/*
 * Holds the properties of one component, every one nullable and copied from a Builder when build
 * runs. There is no companion invoke, so instances come from code that can reach the internal
 * build, and callers read them from GetComponentResponse.component.
 */
package aws.sdk.kotlin.services.ssmsap.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * A component of an SAP application.
 */
public class Component private constructor(builder: Builder) {
    public val applicationId: String? = builder.applicationId
    public val arn: String? = builder.arn
    /**
     * Its members are ec2InstanceId, hostname and osVersion, each possibly null.
     */
    public val associatedHost: AssociatedHost? = builder.associatedHost
    public val childComponents: List<String>? = builder.childComponents
    public val componentId: String? = builder.componentId
    /**
     * ComponentType.fromValue wraps every text in SdkUnknown, so code that tests this must compare
     * value strings rather than named objects.
     */
    public val componentType: ComponentType? = builder.componentType
    /**
     * Its databaseConnectionMethod is Direct, Overlay, or SdkUnknown for any other text.
     */
    public val databaseConnection: DatabaseConnection? = builder.databaseConnection
    public val databases: List<String>? = builder.databases
    public val hdbVersion: String? = builder.hdbVersion
    public val hosts: List<Host>? = builder.hosts
    /**
     * A smithy Instant; the example prints it through its toString.
     */
    public val lastUpdated: Instant? = builder.lastUpdated
    public val parentComponent: String? = builder.parentComponent
    public val primaryHost: String? = builder.primaryHost
    public val resilience: Resilience? = builder.resilience
    public val sapFeature: String? = builder.sapFeature
    public val sapHostname: String? = builder.sapHostname
    public val sapKernelVersion: String? = builder.sapKernelVersion
    public val sid: String? = builder.sid
    /**
     * Like componentType, ComponentStatus names no values, so every status is an SdkUnknown
     * carrying the raw text.
     */
    public val status: ComponentStatus? = builder.status
    public val systemNumber: String? = builder.systemNumber

    @SdkDsl
    public class Builder {
        public var applicationId: String? = null
        public var arn: String? = null
        public var associatedHost: AssociatedHost? = null
        public var childComponents: List<String>? = null
        public var componentId: String? = null
        public var componentType: ComponentType? = null
        public var databaseConnection: DatabaseConnection? = null
        public var databases: List<String>? = null
        public var hdbVersion: String? = null
        public var hosts: List<Host>? = null
        public var lastUpdated: Instant? = null
        public var parentComponent: String? = null
        public var primaryHost: String? = null
        public var resilience: Resilience? = null
        public var sapFeature: String? = null
        public var sapHostname: String? = null
        public var sapKernelVersion: String? = null
        public var sid: String? = null
        public var status: ComponentStatus? = null
        public var systemNumber: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Component = Component(this)

        // No member is required here, so there is nothing to fill in.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
