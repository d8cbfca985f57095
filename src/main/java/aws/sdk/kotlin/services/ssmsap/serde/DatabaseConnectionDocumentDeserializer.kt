/*
 * Builds a DatabaseConnection from a JSON object. The ConnectionIp and DatabaseArn strings are
 * stored as read, DatabaseConnectionMethod is converted by fromValue, and any other key is
 * skipped. The loop ends when findNextFieldIndex returns null, after which correctErrors and build
 * produce the result.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.DatabaseConnection
import aws.sdk.kotlin.services.ssmsap.model.DatabaseConnectionMethod
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads how a component reaches its database.
 */
fun deserializeDatabaseConnectionDocument(deserializer: Deserializer): DatabaseConnection {
    val builder = DatabaseConnection.Builder()
    val CONNECTIONIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionIp"))
    val DATABASEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseArn"))
    // Enum kind, but read as a plain string and converted afterwards.
    val DATABASECONNECTIONMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DatabaseConnectionMethod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTIONIP_DESCRIPTOR)
        field(DATABASEARN_DESCRIPTOR)
        field(DATABASECONNECTIONMETHOD_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may come in any order, and a repeated key overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONNECTIONIP_DESCRIPTOR.index -> builder.connectionIp = deserializeString()
                DATABASEARN_DESCRIPTOR.index -> builder.databaseArn = deserializeString()
                // fromValue turns the string read from the body into a DatabaseConnectionMethod.
                DATABASECONNECTIONMETHOD_DESCRIPTOR.index -> builder.databaseConnectionMethod = DatabaseConnectionMethod.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
