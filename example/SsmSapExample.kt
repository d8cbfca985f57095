// A short example: calls a few operations of the SsmSap service at the endpoint URL given on the
// command line and prints what comes back.
package example

import aws.sdk.kotlin.services.ssmsap.SsmSapClient
import aws.sdk.kotlin.services.ssmsap.model.ConfigurationCheckType
import aws.sdk.kotlin.services.ssmsap.model.GetComponentRequest
import aws.sdk.kotlin.services.ssmsap.model.GetConfigurationCheckOperationRequest
import aws.sdk.kotlin.services.ssmsap.model.ListDatabasesRequest
import aws.sdk.kotlin.services.ssmsap.model.ListOperationEventsRequest
import aws.sdk.kotlin.services.ssmsap.model.ResourceNotFoundException
import aws.sdk.kotlin.services.ssmsap.model.StartConfigurationChecksRequest
import aws.sdk.kotlin.services.ssmsap.model.StopApplicationRequest

/**
 * Calls run one after another on one client, each blocking until its response is read; any
 * exception other than the one caught at the end stops main.
 */
fun main(args: Array<String>) {
    // With no argument, error throws IllegalStateException carrying the usage text before any
    // request is made.
    val client = SsmSapClient(args.firstOrNull() ?: error("usage: SsmSapExample ENDPOINT_URL"))

    // Both ids must be set, because GetComponentRequest rejects a null applicationId or
    // componentId when the block is built.
    val component = client.getComponent(GetComponentRequest {
        applicationId = "app-db-1"
        componentId = "HDB-HDB00"
    })
    // Every field goes through safe calls, so a missing component or member prints as null instead
    // of throwing.
    println("component ${component.component?.componentId}: sid ${component.component?.sid}, " +
        "type ${component.component?.componentType}, last updated ${component.component?.lastUpdated}, tags ${component.tags}")

    val databases = client.listDatabases(ListDatabasesRequest {
        applicationId = "app-db-1"
        maxResults = 2
    })
    // A null list prints nothing; nextToken is printed because it can be set as nextToken of a
    // later ListDatabasesRequest.
    databases.databases?.forEach { println("database ${it.databaseId} (${it.databaseType}) ${it.arn}") }
    println("next token: ${databases.nextToken}")

    val stop = client.stopApplication(StopApplicationRequest {
        applicationId = "app-db-1"
        includeEc2InstanceShutdown = false
    })
    println("stop application started operation ${stop.operationId}")
    // This must follow stopApplication, since it looks up events by the operationId that call
    // returned.
    client.listOperationEvents(ListOperationEventsRequest { operationId = stop.operationId }).operationEvents
        ?.forEach { println("  event ${it.timestamp} ${it.status}: ${it.description}") }

    val checks = client.startConfigurationChecks(StartConfigurationChecksRequest {
        applicationId = "app-db-1"
        configurationCheckIds = listOf(ConfigurationCheckType.SapCheck01)
    })
    // Null when no operation comes back; the next request still builds, because
    // configurationCheckOperationId is optional there.
    val checkId = checks.configurationCheckOperations?.firstOrNull()?.id
    val check = client.getConfigurationCheckOperation(GetConfigurationCheckOperationRequest { configurationCheckOperationId = checkId })
    println("check operation $checkId: ${check.configurationCheckOperation?.configurationCheckId} ${check.configurationCheckOperation?.status}")

    // Only ResourceNotFoundException is caught here; any other error type from this call ends
    // main.
    try {
        client.stopApplication(StopApplicationRequest { applicationId = "app-unknown" })
    } catch (e: ResourceNotFoundException) {
        println("stop app-unknown: ${e::class.simpleName}: ${e.message}")
    }
}
