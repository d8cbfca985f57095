/*
 * Describes a host with six optional fields: EC2 instance id, IP, name, role, instance id and OS
 * version. Each field is copied from a Builder into an immutable property when the object is
 * built. Instances are made through the companion invoke or copy, and both apply a lambda to a
 * Builder and then call build(). Because no field is required, build() never rejects a Builder.
 * equals, hashCode and toString each cover all six fields in declared order.
 */
package aws.sdk.kotlin.services.ssmsap.model

import kotlin.PublishedApi

public class Host private constructor(builder: Builder) {
    public val ec2InstanceId: String? = builder.ec2InstanceId

    public val hostIp: String? = builder.hostIp

    public val hostName: String? = builder.hostName

    public val hostRole: HostRole? = builder.hostRole

    public val instanceId: String? = builder.instanceId

    public val osVersion: String? = builder.osVersion

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Host = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Host(")
        append("ec2InstanceId=$ec2InstanceId,")
        append("hostIp=$hostIp,")
        append("hostName=$hostName,")
        append("hostRole=$hostRole,")
        append("instanceId=$instanceId,")
        append("osVersion=$osVersion")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields fold in declared order as result = 31*result + hash, with null counted as 0. If
        // only osVersion is set, the result is its hash. If only ec2InstanceId is set with hash 1,
        // the result is 31^5 = 28629151. Larger values wrap on Int overflow.
        var result = ec2InstanceId?.hashCode() ?: 0
        result = 31 * result + (hostIp?.hashCode() ?: 0)
        result = 31 * result + (hostName?.hashCode() ?: 0)
        result = 31 * result + (hostRole?.hashCode() ?: 0)
        result = 31 * result + (instanceId?.hashCode() ?: 0)
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Host

        if (ec2InstanceId != other.ec2InstanceId) return false
        if (hostIp != other.hostIp) return false
        if (hostName != other.hostName) return false
        if (hostRole != other.hostRole) return false
        if (instanceId != other.instanceId) return false
        if (osVersion != other.osVersion) return false

        return true
    }

    /**
     * Leaves this instance untouched, because the block edits a Builder preloaded with all six
     * current values.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Host = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var ec2InstanceId: String? = null
        public var hostIp: String? = null
        public var hostName: String? = null
        public var hostRole: aws.sdk.kotlin.services.ssmsap.model.HostRole? = null
        public var instanceId: String? = null
        public var osVersion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Host): this() {
            this.ec2InstanceId = x.ec2InstanceId
            this.hostIp = x.hostIp
            this.hostName = x.hostName
            this.hostRole = x.hostRole
            this.instanceId = x.instanceId
            this.osVersion = x.osVersion
        }

        @PublishedApi
        internal fun build(): Host = Host(this)

        // There are no required fields to default, so the Builder is returned as it is.
        internal fun correctErrors(): Builder = apply { }
    }
}
