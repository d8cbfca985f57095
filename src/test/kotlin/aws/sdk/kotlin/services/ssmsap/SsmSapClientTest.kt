package aws.sdk.kotlin.services.ssmsap

import aws.sdk.kotlin.services.ssmsap.model.ConfigurationCheckType
import aws.sdk.kotlin.services.ssmsap.model.GetComponentRequest
import aws.sdk.kotlin.services.ssmsap.model.GetConfigurationCheckOperationRequest
import aws.sdk.kotlin.services.ssmsap.model.ListDatabasesRequest
import aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsRequest
import aws.sdk.kotlin.services.ssmsap.model.OperationStatus
import aws.sdk.kotlin.services.ssmsap.model.ResourceNotFoundException
import aws.sdk.kotlin.services.ssmsap.model.RuleResultStatus
import aws.sdk.kotlin.services.ssmsap.model.StopApplicationRequest
import aws.sdk.kotlin.services.ssmsap.model.ValidationException
import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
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
        server = startSsmSapService(0, File("stubs/seed.json"))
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
        assertEquals(listOf("SYSTEMDB", "HDB"), first.databases!!.map { it.databaseId })
        val second = client.listDatabases(ListDatabasesRequest {
            applicationId = "app-db-1"
            maxResults = 2
            nextToken = first.nextToken
        })
        assertEquals(listOf("QAS"), second.databases!!.map { it.databaseId })
        assertNull(second.nextToken)
    }

    @Test
    fun `listSubCheckRuleResults returns the rule results of the sub-check`() {
        val results = client.listSubCheckRuleResults(ListSubCheckRuleResultsRequest { subCheckResultId = "scr-0001" }).ruleResults!!
        assertEquals(listOf("rule-01", "rule-02", "rule-03"), results.map { it.id })
        assertEquals(RuleResultStatus.Failed, results[1].status)
        assertEquals("always", results[1].metadata!!["actual"])
    }

    @Test
    fun `stopApplication starts a new operation`() {
        val first = client.stopApplication(StopApplicationRequest { applicationId = "app-nw-1" }).operationId
        val second = client.stopApplication(StopApplicationRequest { applicationId = "app-nw-1" }).operationId
        assert(first != null && second != null && first != second)
    }

    @Test
    fun `a missing member or an unknown id comes back as its typed exception`() {
        val invalid = assertThrows<ValidationException> { client.stopApplication(StopApplicationRequest { }) }
        assertEquals("ApplicationId is required", invalid.message)
        val notFound = assertThrows<ResourceNotFoundException> { client.stopApplication(StopApplicationRequest { applicationId = "app-x" }) }
        assertEquals("Application app-x not found", notFound.message)
    }
}
