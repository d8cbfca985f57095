// Stand-in for the SsmSap web service, which manages SAP applications on other machines and
// cannot be had here: a plain HTTP server on 127.0.0.1 answering the client's restJson1 requests
// from a JSON seed file. No SAP or machine logic.
package stubs.service

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.cfg.JsonNodeFeature
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress

// Timestamps are epoch seconds; BigDecimal written plain keeps them out of exponent form.
private val mapper = ObjectMapper()
    .configure(JsonNodeFeature.WRITE_NULL_PROPERTIES, false)
    .configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true)
    .configure(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN, true)

/** An error answered in restJson1 form. */
private class ApiError(val status: Int, val code: String, message: String) : Exception(message)

private fun invalid(message: String) = ApiError(400, "ValidationException", message)

private fun notFound(message: String) = ApiError(404, "ResourceNotFoundException", message)

/** In-memory state loaded from the seed file. */
private class State(seed: ObjectNode) {
    val components: List<ObjectNode> = seed.path("Components").filterIsInstance<ObjectNode>()
    val databases: List<ObjectNode> = seed.path("Databases").filterIsInstance<ObjectNode>()
    val checkOperations: MutableList<ObjectNode> =
        seed.path("ConfigurationCheckOperations").filterIsInstance<ObjectNode>().toMutableList()
    val ruleResults: Map<String, List<JsonNode>> =
        seed.path("RuleResults").properties().associate { (id, results) -> id to results.toList() }
    val operationEvents: MutableMap<String, List<JsonNode>> =
        seed.path("OperationEvents").properties().associate { (id, events) -> id to events.toList() }
            .toMutableMap()
    private var counter = 0

    fun isKnownApplication(applicationId: String): Boolean =
        components.any { it.path("Component").path("ApplicationId").asText(null) == applicationId } ||
            databases.any { it.path("ApplicationId").asText(null) == applicationId } ||
            checkOperations.any { it.path("ApplicationId").asText(null) == applicationId }

    fun newOperationId(): String {
        var id: String
        do {
            id = "op-${++counter}"
        } while (id in operationEvents || checkOperations.any { it.path("Id").asText(null) == id })
        return id
    }
}

private fun now(): BigDecimal = BigDecimal.valueOf(System.currentTimeMillis(), 3)

private fun optText(body: ObjectNode, name: String): String? {
    val node = body.get(name)
    if (node == null || node.isNull) return null
    if (!node.isTextual) throw invalid("$name must be a string")
    return node.textValue()
}

private fun requireText(body: ObjectNode, name: String): String =
    optText(body, name) ?: throw invalid("$name is required")

private fun optArray(body: ObjectNode, name: String): ArrayNode? {
    val node = body.get(name)
    if (node == null || node.isNull) return null
    return node as? ArrayNode ?: throw invalid("$name must be a list")
}

private fun requireKnownApplication(state: State, applicationId: String) {
    if (!state.isKnownApplication(applicationId)) throw notFound("Application $applicationId not found")
}

/** Puts one page of [items] under [key], with NextToken (the decimal start index) when more remain. */
private fun page(items: List<JsonNode>, body: ObjectNode, key: String): ObjectNode {
    val maxNode = body.get("MaxResults")
    val max = when {
        maxNode == null || maxNode.isNull -> items.size
        maxNode.isIntegralNumber && maxNode.canConvertToInt() && maxNode.intValue() >= 1 -> maxNode.intValue()
        else -> throw invalid("MaxResults must be a positive integer")
    }
    val token = optText(body, "NextToken")
    val start = if (token == null) {
        0
    } else {
        token.toIntOrNull()?.takeIf { it.toString() == token && it >= 1 && it < items.size }
            ?: throw invalid("NextToken $token is not valid")
    }
    val end = minOf(items.size, start + max)
    val out = mapper.createObjectNode()
    out.putArray(key).addAll(items.subList(start, end))
    if (end < items.size) out.put("NextToken", end.toString())
    return out
}

private fun completedEvent(description: String): ObjectNode =
    mapper.createObjectNode().put("Description", description).put("Status", "COMPLETED").put("Timestamp", now())

private fun getComponent(state: State, body: ObjectNode): ObjectNode {
    val applicationId = requireText(body, "ApplicationId")
    val componentId = requireText(body, "ComponentId")
    val entry = state.components.firstOrNull {
        val component = it.path("Component")
        component.path("ApplicationId").asText(null) == applicationId &&
            component.path("ComponentId").asText(null) == componentId
    } ?: throw notFound("Component $componentId of application $applicationId not found")
    val out = mapper.createObjectNode()
    out.set<JsonNode>("Component", entry.get("Component"))
    entry.get("Tags")?.takeIf { !it.isNull }?.let { out.set<JsonNode>("Tags", it) }
    return out
}

private fun getConfigurationCheckOperation(state: State, body: ObjectNode): ObjectNode {
    val id = requireText(body, "ConfigurationCheckOperationId")
    val operation = state.checkOperations.firstOrNull { it.path("Id").asText(null) == id }
        ?: throw notFound("Configuration check operation $id not found")
    return mapper.createObjectNode().set("ConfigurationCheckOperation", operation)
}

private fun listDatabases(state: State, body: ObjectNode): ObjectNode {
    val applicationId = optText(body, "ApplicationId")
    val componentId = optText(body, "ComponentId")
    if (applicationId != null) requireKnownApplication(state, applicationId)
    val matches = state.databases.filter {
        (applicationId == null || it.path("ApplicationId").asText(null) == applicationId) &&
            (componentId == null || it.path("ComponentId").asText(null) == componentId)
    }
    return page(matches, body, "Databases")
}

private fun listSubCheckRuleResults(state: State, body: ObjectNode): ObjectNode {
    val id = requireText(body, "SubCheckResultId")
    val results = state.ruleResults[id] ?: throw notFound("Sub-check result $id not found")
    return page(results, body, "RuleResults")
}

private fun stopApplication(state: State, body: ObjectNode): ObjectNode {
    val applicationId = requireText(body, "ApplicationId")
    val connectedEntity = optText(body, "StopConnectedEntity")
    val shutdown = body.get("IncludeEc2InstanceShutdown")
    requireKnownApplication(state, applicationId)
    // This stub stops nothing and records every event as COMPLETED at once, so ListOperationEvents
    // returns the finished list right away; the real StopApplication starts work that runs later,
    // and its events can show other states, such as in progress or failed, before they complete.
    val events = mutableListOf<JsonNode>(completedEvent("Stop application $applicationId"))
    if (connectedEntity != null) events.add(completedEvent("Stop connected entity $connectedEntity"))
    if (shutdown != null && shutdown.booleanValue()) events.add(completedEvent("Shut down EC2 instances"))
    val operationId = state.newOperationId()
    state.operationEvents[operationId] = events
    return mapper.createObjectNode().put("OperationId", operationId)
}

private fun listOperationEvents(state: State, body: ObjectNode): ObjectNode {
    val id = requireText(body, "OperationId")
    val events = state.operationEvents[id]?.takeIf { it.isNotEmpty() }
        ?: throw notFound("Operation $id not found")
    return page(events, body, "OperationEvents")
}

private fun listTagsForResource(state: State, body: ObjectNode): ObjectNode {
    val arn = requireText(body, "ResourceArn")
    val resource = state.components.firstOrNull { it.path("Component").path("Arn").asText(null) == arn }
        ?: state.databases.firstOrNull { it.path("Arn").asText(null) == arn }
        ?: throw notFound("Resource $arn not found")
    val tags = resource.get("Tags")
    val out = mapper.createObjectNode()
    out.set<JsonNode>("Tags", tags?.takeIf { !it.isNull } ?: mapper.createObjectNode())
    return out
}

private fun startConfigurationChecks(state: State, body: ObjectNode): ObjectNode {
    val applicationId = requireText(body, "ApplicationId")
    val checkIds = optArray(body, "ConfigurationCheckIds")
    requireKnownApplication(state, applicationId)
    val out = mapper.createObjectNode()
    val created = out.putArray("ConfigurationCheckOperations")
    // Each new operation is stored as INPROGRESS and never moves on in this stub, so
    // GetConfigurationCheckOperation keeps reporting INPROGRESS for it; in the real service a
    // check operation finishes with a final status such as SUCCESS or ERROR.
    checkIds?.forEach { checkId ->
        val operation = mapper.createObjectNode()
            .put("Id", state.newOperationId())
            .put("ApplicationId", applicationId)
            .put("ConfigurationCheckId", checkId.textValue())
            .put("Status", "INPROGRESS")
            .put("StartTime", now())
        state.checkOperations.add(operation)
        created.add(operation)
    }
    return out
}

private fun updateApplicationSettings(state: State, body: ObjectNode): ObjectNode {
    val applicationId = requireText(body, "ApplicationId")
    val backint = body.get("Backint")?.takeIf { !it.isNull }
    val toAdd = optArray(body, "CredentialsToAddOrUpdate")
    val toRemove = optArray(body, "CredentialsToRemove")
    val databaseArn = optText(body, "DatabaseArn")
    requireKnownApplication(state, applicationId)
    // No setting is changed here: only COMPLETED events are recorded, so later GetComponent,
    // ListDatabases and ListTagsForResource calls still return the seeded data, whereas the real
    // UpdateApplicationSettings applies the new credentials and settings.
    val events = mutableListOf<JsonNode>(completedEvent("Update settings of $applicationId"))
    if (backint != null) events.add(completedEvent("Update Backint"))
    if (toAdd != null) events.add(completedEvent("Add or update ${toAdd.size()} credentials"))
    if (toRemove != null) events.add(completedEvent("Remove ${toRemove.size()} credentials"))
    if (databaseArn != null) events.add(completedEvent("Update database ARN $databaseArn"))
    val operationId = state.newOperationId()
    state.operationEvents[operationId] = events
    val out = mapper.createObjectNode().put("Message", "Settings update of $applicationId started")
    out.putArray("OperationIds").add(operationId)
    return out
}

private val routes: Map<String, (State, ObjectNode) -> ObjectNode> = mapOf(
    "/get-component" to ::getComponent,
    "/get-configuration-check-operation" to ::getConfigurationCheckOperation,
    "/list-databases" to ::listDatabases,
    "/list-sub-check-rule-results" to ::listSubCheckRuleResults,
    "/stop-application" to ::stopApplication,
    "/list-operation-events" to ::listOperationEvents,
    "/list-tags-for-resource" to ::listTagsForResource,
    "/start-configuration-checks" to ::startConfigurationChecks,
    "/update-application-settings" to ::updateApplicationSettings,
)

private fun respond(exchange: HttpExchange, status: Int, body: JsonNode, errorType: String? = null) {
    val bytes = mapper.writeValueAsBytes(body)
    exchange.responseHeaders.set("Content-Type", "application/json")
    if (errorType != null) exchange.responseHeaders.set("X-Amzn-ErrorType", errorType)
    exchange.sendResponseHeaders(status, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}

private fun handle(state: State, exchange: HttpExchange) {
    try {
        val route = routes[exchange.requestURI.path]
            ?: throw ApiError(404, "UnknownOperationException", "Unknown operation ${exchange.requestURI.path}")
        val text = exchange.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8)
        val body = try {
            mapper.readTree(text)
        } catch (e: JsonProcessingException) {
            null
        } as? ObjectNode ?: throw invalid("Request body must be a JSON object")
        respond(exchange, 200, route(state, body))
    } catch (e: ApiError) {
        respond(exchange, e.status, mapper.createObjectNode().put("Message", e.message), e.code)
    } catch (e: Exception) {
        val message = e.message ?: e.javaClass.simpleName
        respond(exchange, 500, mapper.createObjectNode().put("Message", message), "InternalServerException")
    } finally {
        exchange.close()
    }
}

/** Binds 127.0.0.1:[port] (0 = any free port), loads [seed], starts and returns the server. */
fun startSsmSapService(port: Int, seed: File): HttpServer {
    val seedNode = mapper.readTree(seed) as? ObjectNode
        ?: throw IllegalArgumentException("Seed file $seed must hold a JSON object")
    val state = State(seedNode)
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/") { exchange -> synchronized(state) { handle(state, exchange) } }
    server.start()
    return server
}

fun main(args: Array<String>) {
    val server = startSsmSapService(args[0].toInt(), File(args[1]))
    println("SsmSap stand-in listening on http://127.0.0.1:${server.address.port}")
    Thread.currentThread().join()
}
