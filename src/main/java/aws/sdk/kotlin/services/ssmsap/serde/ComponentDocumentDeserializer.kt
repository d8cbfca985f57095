/*
 * Reads one JSON object into a Component by asking the runtime Deserializer for each next key and
 * writing the matching value into a Component.Builder. Keys may arrive in any order. Nested
 * objects are handed to sibling functions such as deserializeHostDocument and
 * deserializeResilienceDocument, which receive the same deserializer and so read the nested object
 * from the current position. Lists are collected into fresh mutable lists before being stored on
 * the builder. After the object ends, the builder goes through correctErrors and then build, and
 * the result is returned.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.Component
import aws.sdk.kotlin.services.ssmsap.model.ComponentStatus
import aws.sdk.kotlin.services.ssmsap.model.ComponentType
import aws.sdk.kotlin.services.ssmsap.model.Host
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Expects the deserializer to be positioned at the start of a Component object. Any key that is
 * absent from the input leaves its builder property untouched.
 */
fun deserializeComponentDocument(deserializer: Deserializer): Component {
    val builder = Component.Builder()
    // Each descriptor pairs a wire key, which must match the JSON name exactly, with a serial
    // kind. Its index is what findNextFieldIndex reports for that key, so the when below can
    // compare against it.
    val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val ASSOCIATEDHOST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AssociatedHost"))
    val CHILDCOMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ChildComponents"))
    val COMPONENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentId"))
    val COMPONENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ComponentType"))
    val DATABASECONNECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DatabaseConnection"))
    val DATABASES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Databases"))
    val HDBVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HdbVersion"))
    val HOSTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Hosts"))
    val LASTUPDATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdated"))
    val PARENTCOMPONENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParentComponent"))
    val PRIMARYHOST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PrimaryHost"))
    val RESILIENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Resilience"))
    val SAPFEATURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SapFeature"))
    val SAPHOSTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SapHostname"))
    val SAPKERNELVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SapKernelVersion"))
    val SID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Sid"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val SYSTEMNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SystemNumber"))
    // A descriptor is only recognised if it is registered here. If one were left out, its key
    // would fall through to skipValue and the value would be silently lost.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONID_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(ASSOCIATEDHOST_DESCRIPTOR)
        field(CHILDCOMPONENTS_DESCRIPTOR)
        field(COMPONENTID_DESCRIPTOR)
        field(COMPONENTTYPE_DESCRIPTOR)
        field(DATABASECONNECTION_DESCRIPTOR)
        field(DATABASES_DESCRIPTOR)
        field(HDBVERSION_DESCRIPTOR)
        field(HOSTS_DESCRIPTOR)
        field(LASTUPDATED_DESCRIPTOR)
        field(PARENTCOMPONENT_DESCRIPTOR)
        field(PRIMARYHOST_DESCRIPTOR)
        field(RESILIENCE_DESCRIPTOR)
        field(SAPFEATURE_DESCRIPTOR)
        field(SAPHOSTNAME_DESCRIPTOR)
        field(SAPKERNELVERSION_DESCRIPTOR)
        field(SID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SYSTEMNUMBER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass handles one key. If a key appears twice, the later value overwrites the
        // earlier one, and for lists the later list replaces the earlier one entirely.
        loop@ while(true) {
            when (findNextFieldIndex()) {
                APPLICATIONID_DESCRIPTOR.index -> builder.applicationId = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ASSOCIATEDHOST_DESCRIPTOR.index -> builder.associatedHost = deserializeAssociatedHostDocument(deserializer)
                CHILDCOMPONENTS_DESCRIPTOR.index -> {
                    // The list starts empty, so an input of [] stores an empty list rather than
                    // leaving the property unset.
                    val col0 = mutableListOf<kotlin.String>()
                    deserializer.deserializeList(CHILDCOMPONENTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element must still be consumed with deserializeNull so the
                            // reader moves past it. The continue then drops it, so ["a", null,
                            // "b"] becomes a list of two strings.
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    builder.childComponents = col0
                }
                COMPONENTID_DESCRIPTOR.index -> builder.componentId = deserializeString()
                // The enum is built from the raw string with fromValue. Mapping that string to a
                // ComponentType is left to that type.
                COMPONENTTYPE_DESCRIPTOR.index -> builder.componentType = ComponentType.fromValue(deserializeString())
                DATABASECONNECTION_DESCRIPTOR.index -> builder.databaseConnection = deserializeDatabaseConnectionDocument(deserializer)
                DATABASES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<kotlin.String>()
                    deserializer.deserializeList(DATABASES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    builder.databases = col0
                }
                HDBVERSION_DESCRIPTOR.index -> builder.hdbVersion = deserializeString()
                HOSTS_DESCRIPTOR.index -> {
                    // Each non-null element is a whole object that deserializeHostDocument reads
                    // in place. Null elements are skipped the same way as in the string lists
                    // above.
                    val col0 = mutableListOf<Host>()
                    deserializer.deserializeList(HOSTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeHostDocument(deserializer)
                            } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    builder.hosts = col0
                }
                // LastUpdated is read as a number of seconds since the Unix epoch, not as a date
                // string.
                LASTUPDATED_DESCRIPTOR.index -> builder.lastUpdated = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                PARENTCOMPONENT_DESCRIPTOR.index -> builder.parentComponent = deserializeString()
                PRIMARYHOST_DESCRIPTOR.index -> builder.primaryHost = deserializeString()
                RESILIENCE_DESCRIPTOR.index -> builder.resilience = deserializeResilienceDocument(deserializer)
                SAPFEATURE_DESCRIPTOR.index -> builder.sapFeature = deserializeString()
                SAPHOSTNAME_DESCRIPTOR.index -> builder.sapHostname = deserializeString()
                SAPKERNELVERSION_DESCRIPTOR.index -> builder.sapKernelVersion = deserializeString()
                SID_DESCRIPTOR.index -> builder.sid = deserializeString()
                // Status is mapped the same way as ComponentType, by passing its raw string to
                // ComponentStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = ComponentStatus.fromValue(deserializeString())
                SYSTEMNUMBER_DESCRIPTOR.index -> builder.systemNumber = deserializeString()
                // A null index means the object has no more keys. The labelled break leaves the
                // while loop, which ends deserializeStruct.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every key has been read, so it sees the final state of the builder just
    // before build creates the Component.
    builder.correctErrors()
    return builder.build()
}
