// Stand-in for the runtime library's serializer interfaces; the real library is the maker's and is
// not used.
package aws.smithy.kotlin.runtime.serde

/**
 * A value that writes itself.
 */
public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public interface PrimitiveSerializer {
    public fun serializeString(value: String)

    public fun serializeSdkSerializable(value: SdkSerializable)
}

public interface Serializer : PrimitiveSerializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

public interface ListSerializer : PrimitiveSerializer

/**
 * Writes the members of an open structure; endStruct closes it.
 */
public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)

    public fun field(descriptor: SdkFieldDescriptor, value: Int)

    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)

    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)

    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)

    public fun endStruct()
}

public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializer -> serializeFn(serializer, this) }

/**
 * Writes a member whose value a document function writes.
 */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, value.asSdkSerializable(serializeFn))
}
