/*
 * Turns one JSON object into a Database using the same descriptor-and-builder loop as the summary
 * reader, with three more value kinds: a list of credentials, a timestamp and an integer port.
 * Each matched member is decoded and stored on the builder when it is reached. Unknown members are
 * skipped, and the loop stops when no field is left. Nested credential objects are read by
 * deserializeApplicationCredentialDocument on the same deserializer, so reading carries on from
 * where each element ends.
 */
package aws.sdk.kotlin.services.ssmsap.transform

import aws.sdk.kotlin.services.ssmsap.model.ApplicationCredential
import aws.sdk.kotlin.services.ssmsap.model.Database
import aws.sdk.kotlin.services.ssmsap.model.DatabaseStatus
import aws.sdk.kotlin.services.ssmsap.model.DatabaseType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeDatabaseDocument(deserializer: Deserializer): Database {
    val builder = Database.Builder()
    val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val COMPONENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentId"))
    val CREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Credentials"))
    val DATABASEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseId"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseName"))
    val DATABASETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DatabaseType"))
    val LASTUPDATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdated"))
    val PRIMARYHOST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PrimaryHost"))
    val SQLPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("SQLPort"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    // The registration order here fixes the indices that the dispatch below compares against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONID_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(COMPONENTID_DESCRIPTOR)
        field(CREDENTIALS_DESCRIPTOR)
        field(DATABASEID_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(DATABASETYPE_DESCRIPTOR)
        field(LASTUPDATED_DESCRIPTOR)
        field(PRIMARYHOST_DESCRIPTOR)
        field(SQLPORT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                APPLICATIONID_DESCRIPTOR.index -> builder.applicationId = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPONENTID_DESCRIPTOR.index -> builder.componentId = deserializeString()
                CREDENTIALS_DESCRIPTOR.index -> builder.credentials = run {
                    // A fresh list is built for each Credentials member and assigned whole, so if
                    // the member appears twice, the later list replaces the earlier one instead of
                    // extending it.
                    val col0 = mutableListOf<ApplicationCredential>()
                    deserializer.deserializeList(CREDENTIALS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null elements are read and dropped, so [null, {...}] gives a
                            // one-element list.
                            if (nextHasValue()) {
                                val el0 = deserializeApplicationCredentialDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    col0
                }
                DATABASEID_DESCRIPTOR.index -> builder.databaseId = deserializeString()
                DATABASENAME_DESCRIPTOR.index -> builder.databaseName = deserializeString()
                DATABASETYPE_DESCRIPTOR.index -> builder.databaseType = DatabaseType.fromValue(deserializeString())
                // The timestamp arrives as a string and is parsed as seconds since the epoch, so
                // "60" becomes one minute after the epoch.
                LASTUPDATED_DESCRIPTOR.index -> builder.lastUpdated = Instant.fromEpochSeconds(deserializeString())
                PRIMARYHOST_DESCRIPTOR.index -> builder.primaryHost = deserializeString()
                // SQLPort is read as a JSON integer, unlike the string identifiers around it.
                SQLPORT_DESCRIPTOR.index -> builder.sqlPort = deserializeInt()
                STATUS_DESCRIPTOR.index -> builder.status = DatabaseStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
