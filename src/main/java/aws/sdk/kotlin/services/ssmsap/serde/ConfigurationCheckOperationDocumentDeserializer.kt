/*
 * Builds a ConfigurationCheckOperation from one JSON object. Each key is matched through
 * findNextFieldIndex to a descriptor. Strings are stored as read, the two enum members go through
 * fromValue, the two timestamps go through deserializeInstant, and RuleStatusCounts is handed to
 * its own reader. Unknown keys are skipped, and the loop ends when no key remains, after which
 * correctErrors and build run.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.ConfigurationCheckOperation
import aws.sdk.kotlin.services.ssmsap.model.ConfigurationCheckType
import aws.sdk.kotlin.services.ssmsap.model.OperationStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one configuration check operation. Start and end times are seconds since the Unix epoch.
 */
fun deserializeConfigurationCheckOperationDocument(deserializer: Deserializer): ConfigurationCheckOperation {
    val builder = ConfigurationCheckOperation.Builder()
    val APPLICATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ApplicationId"))
    val CONFIGURATIONCHECKDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConfigurationCheckDescription"))
    val CONFIGURATIONCHECKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ConfigurationCheckId"))
    val CONFIGURATIONCHECKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConfigurationCheckName"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    // Struct kind: the value is a nested object, not a scalar.
    val RULESTATUSCOUNTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RuleStatusCounts"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONID_DESCRIPTOR)
        field(CONFIGURATIONCHECKDESCRIPTION_DESCRIPTOR)
        field(CONFIGURATIONCHECKID_DESCRIPTOR)
        field(CONFIGURATIONCHECKNAME_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(RULESTATUSCOUNTS_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys can arrive in any order, and a repeated key overwrites the earlier value. An object
        // with none of these keys leaves the builder untouched until correctErrors runs.
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPLICATIONID_DESCRIPTOR.index -> builder.applicationId = deserializeString()
                CONFIGURATIONCHECKDESCRIPTION_DESCRIPTOR.index -> builder.configurationCheckDescription = deserializeString()
                // The string is read first, then fromValue turns it into a ConfigurationCheckType.
                CONFIGURATIONCHECKID_DESCRIPTOR.index -> builder.configurationCheckId = ConfigurationCheckType.fromValue(deserializeString())
                CONFIGURATIONCHECKNAME_DESCRIPTOR.index -> builder.configurationCheckName = deserializeString()
                // Example: a value of 90 gives the instant 90 seconds after the Unix epoch.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // Passes the same deserializer on, so the nested object is consumed at the current
                // position before the loop asks for the next key.
                RULESTATUSCOUNTS_DESCRIPTOR.index -> builder.ruleStatusCounts = deserializeRuleStatusCountsDocument(deserializer)
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Unrecognised text such as "PENDING" becomes
                // OperationStatus.SdkUnknown("PENDING") rather than an error.
                STATUS_DESCRIPTOR.index -> builder.status = OperationStatus.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                // A null from findNextFieldIndex marks the end of the object and is the loop's
                // only normal exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
