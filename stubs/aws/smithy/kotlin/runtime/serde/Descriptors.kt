// Stand-in for the runtime library's serde descriptors; the real library is the maker's and is not
// used.
package aws.smithy.kotlin.runtime.serde

/**
 * The kind of value a member holds.
 */
public sealed class SerialKind {
    public object Boolean : SerialKind()
    public object Enum : SerialKind()
    public object Integer : SerialKind()
    public object List : SerialKind()
    public object Map : SerialKind()
    public object String : SerialKind()
    public object Struct : SerialKind()
    public object Timestamp : SerialKind()
}

/**
 * Something a format knows of a member, such as its JSON name.
 */
public interface FieldTrait

/**
 * One member of a structure. Its index is its place in the SdkObjectDescriptor it was added to.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()
    public var index: Int = 0
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}
