// Stand-in for the runtime library's JSON reader and writer; the real library is the maker's and is
// not used. The JSON itself is read and written by Jackson's streaming parser and generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

/**
 * The member's key in a JSON object.
 */
public data class JsonSerialName(val name: String) : FieldTrait

private val jsonFactory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().first().name

/**
 * Reads one JSON document, one value at a time. The struct, list and map readers it hands out all
 * move through the same document, so a nested value is read by passing this deserializer on.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, ElementIterator, EntryIterator {
    private val parser = jsonFactory.createParser(payload)
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? = peeked ?: parser.nextToken().also { peeked = it }

    private fun next(): JsonToken? = peek().also { peeked = null }

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = next()
        check(token != null && token in tokens) { "Expected ${tokens.joinToString(" or ")} but found $token" }
        return token
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        expect(JsonToken.START_OBJECT)
        return JsonFieldIterator(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator {
        expect(JsonToken.START_OBJECT)
        return this
    }

    override fun hasNextElement(): Boolean = if (peek() == JsonToken.END_ARRAY) { next(); false } else true

    override fun hasNextEntry(): Boolean = if (peek() == JsonToken.END_OBJECT) { next(); false } else true

    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    /**
     * In this stub the format argument is ignored and only a JSON number is read, as epoch
     * seconds, so a timestamp sent as a date string fails here; the runtime library reads the
     * string formats that the argument names.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant {
        expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        return Instant.fromEpochSeconds(parser.decimalValue)
    }

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    private inner class JsonFieldIterator(private val descriptor: SdkObjectDescriptor) :
        FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {
        override fun findNextFieldIndex(): Int? {
            while (expect(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.FIELD_NAME) {
                val name = parser.currentName()
                if (peek() == JsonToken.VALUE_NULL) {
                    next()
                    continue
                }
                return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: FieldIterator.UNKNOWN_FIELD
            }
            return null
        }

        override fun skipValue() {
            next()
            parser.skipChildren()
        }
    }
}

/**
 * Writes one JSON document; toByteArray gives what has been written.
 */
public class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = jsonFactory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return this
    }

    override fun endStruct() {
        generator.writeEndObject()
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeStringField(descriptor.serialName, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) {
        generator.writeNumberField(descriptor.serialName, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) {
        generator.writeBooleanField(descriptor.serialName, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeStartArray()
        block()
        generator.writeEndArray()
    }

    override fun serializeString(value: String) {
        generator.writeString(value)
    }

    override fun serializeSdkSerializable(value: SdkSerializable) {
        value.serialize(this)
    }

    public fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}
