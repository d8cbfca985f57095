/*
 * Reads a JSON object of per-status counts into RuleStatusCounts. Each of the five keys is read as
 * an Int into the matching builder property, inside a findNextFieldIndex loop that ends at null.
 * correctErrors runs before build.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.RuleStatusCounts
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the count of rule results for each status.
 */
fun deserializeRuleStatusCountsDocument(deserializer: Deserializer): RuleStatusCounts {
    val builder = RuleStatusCounts.Builder()
    val FAILED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Failed"))
    val INFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Info"))
    val PASSED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Passed"))
    val UNKNOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Unknown"))
    val WARNING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Warning"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILED_DESCRIPTOR)
        field(INFO_DESCRIPTOR)
        field(PASSED_DESCRIPTOR)
        field(UNKNOWN_DESCRIPTOR)
        field(WARNING_DESCRIPTOR)
    }

    // "Unknown" is one of the counted keys, handled like the others. Keys outside the five fall to
    // skipValue. A missing key leaves its property unset. For example, {"Passed":3,"Failed":1}
    // sets only passed and failed.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FAILED_DESCRIPTOR.index -> builder.failed = deserializeInt()
                INFO_DESCRIPTOR.index -> builder.info = deserializeInt()
                PASSED_DESCRIPTOR.index -> builder.passed = deserializeInt()
                UNKNOWN_DESCRIPTOR.index -> builder.unknown = deserializeInt()
                WARNING_DESCRIPTOR.index -> builder.warning = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs on the builder before build, including when the object was empty.
    builder.correctErrors()
    return builder.build()
}
