/*
 * Runs the generated request serializers and response deserializers directly, with no server, on
 * hand-built HTTP exchanges. The call helper wraps a status, a body and headers into an HttpCall
 * and also returns the body bytes, because deserializers take the already-read payload apart from
 * the call. Success bodies check what a reader keeps, skips and drops; error statuses check how a
 * code from a header or from the body picks the exception class; request tests check the path, the
 * content type and the exact JSON bytes written.
 */
package aws.sdk.kotlin.services.ssmsap.serde

import aws.sdk.kotlin.services.ssmsap.model.BackintConfig
import aws.sdk.kotlin.services.ssmsap.model.BackintMode
import aws.sdk.kotlin.services.ssmsap.model.ComponentType
import aws.sdk.kotlin.services.ssmsap.model.DatabaseConnectionMethod
import aws.sdk.kotlin.services.ssmsap.model.ResourceNotFoundException
import aws.sdk.kotlin.services.ssmsap.model.SsmSapException
import aws.sdk.kotlin.services.ssmsap.model.StopApplicationRequest
import aws.sdk.kotlin.services.ssmsap.model.UpdateApplicationSettingsRequest
import aws.sdk.kotlin.services.ssmsap.model.ValidationException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SerdeTest {
    /**
     * Returns the same bytes twice, inside the response and as the payload, since deserializers
     * read the payload argument; an empty body string becomes the empty body, not zero bytes.
     */
    private fun call(status: Int, body: String, vararg headers: Pair<String, String>): Pair<HttpCall, ByteArray> {
        val bytes = body.toByteArray()
        val h = Headers().apply { headers.forEach { (k, v) -> set(k, v) } }
        return HttpCall(HttpResponse(HttpStatusCode(status), h, HttpBody.fromBytes(bytes))) to bytes
    }

    @Test
    fun `a component document keeps what it can read and drops nulls and unknown keys`() {
        // Each odd member tests one rule: null Sid is dropped, nested unknown Extra is skipped
        // whole, null list items are dropped, an unknown enum string is kept, and a null tag value
        // is dropped.
        val (call, payload) = call(200, """
            {"Component": {"ApplicationId": "app-1", "Sid": null, "Extra": {"a": [1, {"b": 2}]},
              "ChildComponents": ["c-1", null, "c-2"], "ComponentType": "SOMETHING_NEW",
              "Hosts": [null, {"HostName": "h-1", "Unknown": true}],
              "DatabaseConnection": {"DatabaseConnectionMethod": "DIRECT"},
              "LastUpdated": 1700000000.25, "ComponentId": "comp-1"},
             "Tags": {"team": "sap", "gone": null}}
        """.trimIndent())
        val response = GetComponentOperationDeserializer().deserialize(ExecutionContext(), call, payload)
        val component = response.component!!
        assertEquals("app-1", component.applicationId)
        assertEquals("comp-1", component.componentId)
        assertNull(component.sid)
        // ["c-1", null, "c-2"] gives two elements: the null element is left out rather than kept
        // as null.
        assertEquals(listOf("c-1", "c-2"), component.childComponents)
        // The null host is dropped and the unknown key inside the second host is skipped without
        // ending that host early.
        assertEquals(listOf("h-1"), component.hosts!!.map { it.hostName })
        // An enum string the model does not know is kept verbatim inside SdkUnknown instead of
        // failing the whole response.
        assertEquals(ComponentType.SdkUnknown("SOMETHING_NEW"), component.componentType)
        assertEquals(DatabaseConnectionMethod.Direct, component.databaseConnection!!.databaseConnectionMethod)
        // 1700000000.25 splits into 1700000000 whole seconds and 0.25 s, which is 250_000_000
        // nanoseconds.
        assertEquals(1700000000L, component.lastUpdated!!.epochSeconds)
        assertEquals(250_000_000, component.lastUpdated!!.nanosecondsOfSecond)
        assertEquals(mapOf("team" to "sap"), response.tags)
    }

    @Test
    fun `an error response becomes its typed exception with code and message`() {
        // The header is written in lower case, and still found because header names match
        // regardless of case.
        val (call, payload) = call(400, """{"Message": "ApplicationId is required"}""", "x-amzn-errortype" to "ValidationException")
        val ex = assertThrows<ValidationException> { GetComponentOperationDeserializer().deserialize(ExecutionContext(), call, payload) }
        assertEquals("ApplicationId is required", ex.message)
        assertEquals("ValidationException", ex.sdkErrorMetadata.errorCode)
        assertEquals("ApplicationId is required", ex.sdkErrorMetadata.errorMessage)

        // the code may also come in the body, with a namespace and a trailing URL
        val (call2, payload2) = call(404, """{"__type": "ns#ResourceNotFoundException:http://x", "message": "no app"}""")
        // The body code ns#ResourceNotFoundException followed by a colon and a suffix is cut
        // before the colon and after the '#', leaving ResourceNotFoundException; the lower-case
        // message member is read as well.
        val notFound = assertThrows<ResourceNotFoundException> { throwListDatabasesError(ExecutionContext(), call2, payload2) }
        assertEquals("ResourceNotFoundException", notFound.sdkErrorMetadata.errorCode)
        assertEquals("no app", notFound.sdkErrorMetadata.errorMessage)

        // a code the operation does not map becomes the base exception with the service's message
        val (call3, payload3) = call(409, """{"Message": "busy"}""", "X-Amzn-ErrorType" to "ConflictException")
        // GetComponent does not map ConflictException, so the base class is thrown; the exact
        // class check on the next line rules out any subclass.
        val other = assertThrows<SsmSapException> { GetComponentOperationDeserializer().deserialize(ExecutionContext(), call3, payload3) }
        assertEquals(SsmSapException::class, other::class)
        assertEquals("busy", other.message)
    }

    @Test
    fun `an error body that is not JSON gives the base exception with the parse failure as cause`() {
        val (call, payload) = call(500, "<html>gateway timeout</html>")
        // Parsing the HTML body as JSON throws; that failure becomes the cause, and because no
        // code could be read the error code stays null.
        val ex = assertThrows<SsmSapException> { throwListDatabasesError(ExecutionContext(), call, payload) }
        assertEquals("Failed to parse response as 'restJson1' error", ex.message)
        assertTrue(ex.cause != null)
        assertNull(ex.sdkErrorMetadata.errorCode)
        // The response is still kept on the exception even though its body could not be read, so
        // the status remains available to callers.
        assertEquals(500, ex.sdkErrorMetadata.protocolResponse!!.status.value)
    }

    @Test
    fun `a body leaves out null members and still writes an empty list and false`() {
        // includeEc2InstanceShutdown is false rather than null, so it must still be written; every
        // member left null must be absent from the body.
        val stop = StopApplicationOperationSerializer().serialize(ExecutionContext(), StopApplicationRequest {
            applicationId = "app-1"
            includeEc2InstanceShutdown = false
        })
        assertEquals("/stop-application", stop.url.path.encoded)
        assertEquals("application/json", stop.headers["Content-Type"])
        assertEquals("""{"ApplicationId":"app-1","IncludeEc2InstanceShutdown":false}""", String(stop.body.bytes()!!))

        // This function returns only the body bytes, with no request around them, so the nested
        // Backint structure and the list can be compared as exact text.
        val update = serializeUpdateApplicationSettingsOperationBody(ExecutionContext(), UpdateApplicationSettingsRequest {
            applicationId = "app-1"
            backint = BackintConfig {
                backintMode = BackintMode.AwsBackup
                ensureNoBackupInProcess = false
            }
            credentialsToAddOrUpdate = emptyList()
        })
        // AwsBackup must go out as its wire value AWSBackup, and an empty list must be written as
        // [] rather than left out like a null.
        assertEquals(
            """{"ApplicationId":"app-1","Backint":{"BackintMode":"AWSBackup","EnsureNoBackupInProcess":false},"CredentialsToAddOrUpdate":[]}""",
            String(update),
        )
    }
}
