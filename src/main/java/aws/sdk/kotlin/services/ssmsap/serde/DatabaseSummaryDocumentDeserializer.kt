/*
 * Reads one JSON object into a DatabaseSummary by matching each member name to a field descriptor
 * and storing the decoded value on a builder. The builder is built only after the whole object has
 * been read. Descriptors are created on each call and registered on an object descriptor. Their
 * indices drive one dispatch loop, and a nested map reader fills the tags.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.DatabaseSummary
import aws.sdk.kotlin.services.ssmsap.model.DatabaseType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDatabaseSummaryDocument(deserializer: Deserializer): DatabaseSummary {
    val builder = DatabaseSummary.Builder()
    val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val COMPONENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentId"))
    val DATABASEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseId"))
    val DATABASETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DatabaseType"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    // The order of the field() calls gives each descriptor the index that findNextFieldIndex
    // returns, so a descriptor left out here can never be matched below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONID_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(COMPONENTID_DESCRIPTOR)
        field(DATABASEID_DESCRIPTOR)
        field(DATABASETYPE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index means the object has ended. Any index not listed, such as a member the
            // model lacks, is skipped so the reader stays aligned for later fields.
            when(findNextFieldIndex()) {
                APPLICATIONID_DESCRIPTOR.index -> builder.applicationId = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPONENTID_DESCRIPTOR.index -> builder.componentId = deserializeString()
                DATABASEID_DESCRIPTOR.index -> builder.databaseId = deserializeString()
                DATABASETYPE_DESCRIPTOR.index -> builder.databaseType = DatabaseType.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags = run {
                    val map0 = mutableMapOf<kotlin.String, kotlin.String>()
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            val key0 = key()
                            // An entry whose value is JSON null has that null read and is left out
                            // of the map, so {"a":null,"b":"x"} yields only b=x.
                            val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[key0] = value0
                        }
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Members absent from the input stay unset on the builder.
    return builder.build()
}
