/*
 * Reads one JSON object into a RuleResult. Three string keys, an enum status and a
 * string-to-string metadata map are matched by descriptor index inside a findNextFieldIndex loop.
 * Unknown keys are skipped, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.RuleResult
import aws.sdk.kotlin.services.ssmsap.model.RuleResultStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the result of one validation rule.
 */
fun deserializeRuleResultDocument(deserializer: Deserializer): RuleResult {
    val builder = RuleResult.Builder()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metadata"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Metadata is read into a new mutable map for each occurrence of the key. For
                // example, {"a":"1","b":null} becomes the map a=1.
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializer.deserializeMap(METADATA_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    // hasNextEntry drives the loop, so an empty JSON object gives an empty map
                    // rather than null.
                    while (hasNextEntry()) {
                        val key0 = key()
                        // an entry with a null value is consumed and left out
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        // If a key appears twice, the later value replaces the earlier one in the
                        // map.
                        map0[key0] = value0
                    }
                    map0
                }
                // The status string is mapped through RuleResultStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = RuleResultStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs after the loop even if some keys never appeared.
    builder.correctErrors()
    return builder.build()
}
