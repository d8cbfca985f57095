/*
 * Drives SsmSapClient end to end against a local HTTP server that is started once for the class
 * from the seed file and stopped after the last test. Every test shares that one server and its
 * state, so calls that start operations (stopApplication, startConfigurationChecks,
 * updateApplicationSettings) add operations every later test can see. The tests that list
 * operation events start their own operation first and read it back by its returned id, so they
 * rely on no other test's data or order. Seeded applications, databases and checks are only read,
 * and their expected values come from the seed file.
 */
package aws.sdk.kotlin.services.ssmsap

import aws.sdk.kotlin.services.ssmsap.model.ApplicationCredential
import aws.sdk.kotlin.services.ssmsap.model.ConfigurationCheckType
import aws.sdk.kotlin.services.ssmsap.model.ConnectedEntityType
import aws.sdk.kotlin.services.ssmsap.model.CredentialType
import aws.sdk.kotlin.services.ssmsap.model.GetComponentRequest
import aws.sdk.kotlin.services.ssmsap.model.GetConfigurationCheckOperationRequest
import aws.sdk.kotlin.services.ssmsap.model.ListDatabasesRequest
import aws.sdk.kotlin.services.ssmsap.model.ListOperationEventsRequest
import aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsRequest
import aws.sdk.kotlin.services.ssmsap.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.ssmsap.model.OperationEventStatus
import aws.sdk.kotlin.services.ssmsap.model.OperationStatus
import aws.sdk.kotlin.services.ssmsap.model.ResourceNotFoundException
import aws.sdk.kotlin.services.ssmsap.model.RuleResultStatus
import aws.sdk.kotlin.services.ssmsap.model.StartConfigurationChecksRequest
import aws.sdk.kotlin.services.ssmsap.model.StopApplicationRequest
import aws.sdk.kotlin.services.ssmsap.model.UpdateApplicationSettingsRequest
import aws.sdk.kotlin.services.ssmsap.model.ValidationException
import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows
import stubs.service.startSsmSapService
import java.io.File

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SsmSapClientTest {
    private lateinit var server: HttpServer
    private lateinit var client: SsmSapClient

    @BeforeAll
    fun start() {
        // Port 0 lets the operating system pick a free port, so runs never clash on a fixed one;
        // the seed path is resolved against the working directory the tests run in.
        server = startSsmSapService(0, File("stubs/seed.json"))
        // The client is pointed at the port the server actually bound, read back after the start,
        // since 0 was only a request for any free port.
        client = SsmSapClient("http://127.0.0.1:${server.address.port}")
    }

    @AfterAll
    fun stop() = server.stop(0)

    @Test
    fun `getComponent returns the component and its tags`() {
        val response = client.getComponent(GetComponentRequest {
            applicationId = "app-db-1"
            componentId = "HDB-HDB00"
        })
        assertEquals("HDB", response.component!!.sid)
        // 500_000_000 nanoseconds is half a second, so this checks that a fractional part of the
        // seeded timestamp survives the JSON round trip instead of being cut to whole seconds.
        assertEquals(500_000_000, response.component!!.lastUpdated!!.nanosecondsOfSecond)
        assertEquals(mapOf("env" to "test", "team" to "basis"), response.tags)
    }

    @Test
    fun `getConfigurationCheckOperation returns the operation`() {
        val operation = client.getConfigurationCheckOperation(GetConfigurationCheckOperationRequest {
            configurationCheckOperationId = "cco-0001"
        }).configurationCheckOperation!!
        assertEquals(OperationStatus.Success, operation.status)
        assertEquals(ConfigurationCheckType.SapCheck01, operation.configurationCheckId)
        assertEquals(1, operation.ruleStatusCounts!!.failed)
    }

    @Test
    fun `listDatabases filters by application and pages`() {
        val first = client.listDatabases(ListDatabasesRequest {
            applicationId = "app-db-1"
            maxResults = 2
        })
        // With maxResults 2 the three databases of app-db-1 come back as two pages, 2 plus 1; the
        // second request repeats the same filter and adds only the token from the first page.
        assertEquals(listOf("SYSTEMDB", "HDB"), first.databases!!.map { it.databaseId })
        val second = client.listDatabases(ListDatabasesRequest {
            applicationId = "app-db-1"
            maxResults = 2
            nextToken = first.nextToken
        })
        assertEquals(listOf("QAS"), second.databases!!.map { it.databaseId })
        // A null token is what marks the last page; a caller that loops until it sees null stops
        // here.
        assertNull(second.nextToken)
    }

    @Test
    fun `listSubCheckRuleResults returns the rule results of the sub-check`() {
        val results = client.listSubCheckRuleResults(ListSubCheckRuleResultsRequest { subCheckResultId = "scr-0001" }).ruleResults!!
        assertEquals(listOf("rule-01", "rule-02", "rule-03"), results.map { it.id })
        // Index 1 is rule-02, the only result whose failed status and metadata are checked.
        assertEquals(RuleResultStatus.Failed, results[1].status)
        assertEquals("always", results[1].metadata!!["actual"])
    }

    @Test
    fun `stopApplication starts a new operation`() {
        val first = client.stopApplication(StopApplicationRequest { applicationId = "app-nw-1" }).operationId
        val second = client.stopApplication(StopApplicationRequest { applicationId = "app-nw-1" }).operationId
        assertNotNull(first)
        // Two identical requests must yield different ids, so each call records a new operation on
        // the shared server rather than reusing the first one.
        assertNotEquals(first, second)
    }

    @Test
    fun `a missing member or an unknown id comes back as its typed exception`() {
        // A request with no applicationId at all is expected to fail validation before any lookup,
        // while an id absent from the seed reaches the lookup and fails there; each error code
        // must map to its own exception class.
        val invalid = assertThrows<ValidationException> { client.stopApplication(StopApplicationRequest { }) }
        assertEquals("ApplicationId is required", invalid.message)
        val notFound = assertThrows<ResourceNotFoundException> { client.stopApplication(StopApplicationRequest { applicationId = "app-x" }) }
        assertEquals("Application app-x not found", notFound.message)
    }

    @Test
    fun `listOperationEvents pages the events of the operation stopApplication started`() {
        // Each option set here adds one event, so the operation has three events: the stop itself,
        // the connected entity and the EC2 shutdown.
        val operationId = client.stopApplication(StopApplicationRequest {
            applicationId = "app-db-1"
            stopConnectedEntity = ConnectedEntityType.Dbms
            includeEc2InstanceShutdown = true
        }).operationId!!
        val first = client.listOperationEvents(ListOperationEventsRequest {
            this.operationId = operationId
            maxResults = 2
        })
        // The enum constant Dbms appears in the description as its wire value, DBMS.
        assertEquals(listOf("Stop application app-db-1", "Stop connected entity DBMS"), first.operationEvents!!.map { it.description })
        assertEquals(OperationEventStatus.Completed, first.operationEvents!![0].status)
        val second = client.listOperationEvents(ListOperationEventsRequest {
            this.operationId = operationId
            nextToken = first.nextToken
        })
        // The second request sets no maxResults and still gets just the one event left after the
        // first page of two.
        assertEquals(listOf("Shut down EC2 instances"), second.operationEvents!!.map { it.description })
        assertNull(second.nextToken)
    }

    @Test
    fun `listTagsForResource returns the tags of the ARN`() {
        val tags = client.listTagsForResource(ListTagsForResourceRequest {
            // A database ARN whose tags differ from the component's, so this checks that tags are
            // found by the full ARN and not by application alone.
            resourceArn = "arn:example:ssmsap:us-east-1:111122223333:DB/app-db-1/DB/HDB"
        }).tags
        assertEquals(mapOf("env" to "test", "tier" to "gold"), tags)
    }

    @Test
    fun `startConfigurationChecks starts one operation per check that getConfigurationCheckOperation finds`() {
        val started = client.startConfigurationChecks(StartConfigurationChecksRequest {
            applicationId = "app-db-1"
            configurationCheckIds = listOf(ConfigurationCheckType.SapCheck02, ConfigurationCheckType.SapCheck03)
        }).configurationCheckOperations!!
        // Operations come back in the order the check ids were sent, which is why started[1] below
        // is the SapCheck03 operation.
        assertEquals(listOf(ConfigurationCheckType.SapCheck02, ConfigurationCheckType.SapCheck03), started.map { it.configurationCheckId })
        val found = client.getConfigurationCheckOperation(GetConfigurationCheckOperationRequest {
            configurationCheckOperationId = started[1].id
        }).configurationCheckOperation!!
        // A freshly started check is still in progress, unlike the seeded cco-0001 that reports
        // success.
        assertEquals(OperationStatus.Inprogress, found.status)
        assertEquals("app-db-1", found.applicationId)
    }

    @Test
    fun `updateApplicationSettings starts an operation whose events are then listed`() {
        val response = client.updateApplicationSettings(UpdateApplicationSettingsRequest {
            applicationId = "app-nw-1"
            credentialsToRemove = listOf(ApplicationCredential {
                databaseName = "NW1"
                credentialType = CredentialType.Admin
                secretId = "secret-1"
            })
        })
        assertEquals("Settings update of app-nw-1 started", response.message)
        // single() fails unless exactly one operation id comes back; one removed credential gives
        // the event text with the count 1.
        val events = client.listOperationEvents(ListOperationEventsRequest { operationId = response.operationIds!!.single() })
        assertEquals(listOf("Update settings of app-nw-1", "Remove 1 credentials"), events.operationEvents!!.map { it.description })
    }
}
