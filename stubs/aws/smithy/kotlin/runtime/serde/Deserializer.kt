// Stand-in for the runtime library's deserializer interfaces; the real library is the maker's and
// is not used.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads the next value of the document.
 */
public interface PrimitiveDeserializer {
    public fun deserializeString(): String

    public fun deserializeInt(): Int

    public fun deserializeInstant(format: TimestampFormat): Instant

    /**
     * Consumes a null value.
     */
    public fun deserializeNull(): Nothing?
}

/**
 * The members of a structure, in the order the document has them.
 */
public interface FieldIterator : PrimitiveDeserializer {
    /**
     * The index of the next member's descriptor, UNKNOWN_FIELD for a member the descriptor does
     * not name, or null at the end of the structure. A member whose value is null counts as absent.
     */
    public fun findNextFieldIndex(): Int?

    public fun skipValue()

    public companion object {
        public const val UNKNOWN_FIELD: Int = -1
    }
}

public interface ElementIterator : PrimitiveDeserializer {
    public fun hasNextElement(): Boolean

    public fun nextHasValue(): Boolean
}

public interface EntryIterator : PrimitiveDeserializer {
    public fun hasNextEntry(): Boolean

    public fun key(): String

    public fun nextHasValue(): Boolean
}

public interface Deserializer {
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    public fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator
}

public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

public inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()
