/*
 * Reads one JSON object from a Deserializer into an OperationEvent. Descriptors name the four
 * known keys. A loop asks findNextFieldIndex for each key in turn and sets the matching builder
 * property. It skips keys it does not know and stops when the index is null at the end of the
 * object. correctErrors then runs on the builder before build.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.OperationEvent
import aws.sdk.kotlin.services.ssmsap.model.OperationEventStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one step of an operation. Its timestamp is seconds since the Unix epoch.
 */
fun deserializeOperationEventDocument(deserializer: Deserializer): OperationEvent {
    val builder = OperationEvent.Builder()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusMessage"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("Timestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may arrive in any order. The loop ends only when findNextFieldIndex returns null.
        // skipValue consumes the value of an unknown key so that the next key is read in step.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The status arrives as a JSON string and is mapped through
                // OperationEventStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = OperationEventStatus.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                // The timestamp is read as a number of seconds, not as a date string.
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs whether or not every key was present, so a missing key still reaches
    // build.
    builder.correctErrors()
    return builder.build()
}
