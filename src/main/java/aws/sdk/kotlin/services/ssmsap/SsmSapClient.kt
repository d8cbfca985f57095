/*
 * Carries every SsmSap operation over java.net.http: each public method pairs its request with
 * that operation's serializer and deserializer and hands all three to send. send serializes the
 * request into a method, path, headers and optional body, and joins the path to endpointUrl. It
 * sends the request synchronously, then rebuilds the status, headers and body as a smithy HttpCall
 * and returns whatever the deserializer makes of it. The only state shared between calls is the
 * one HttpClient; each call gets its own ExecutionContext.
 */
package aws.sdk.kotlin.services.ssmsap

import aws.sdk.kotlin.services.ssmsap.model.GetComponentRequest
import aws.sdk.kotlin.services.ssmsap.model.GetComponentResponse
import aws.sdk.kotlin.services.ssmsap.model.GetConfigurationCheckOperationRequest
import aws.sdk.kotlin.services.ssmsap.model.GetConfigurationCheckOperationResponse
import aws.sdk.kotlin.services.ssmsap.model.ListDatabasesRequest
import aws.sdk.kotlin.services.ssmsap.model.ListDatabasesResponse
import aws.sdk.kotlin.services.ssmsap.model.ListOperationEventsRequest
import aws.sdk.kotlin.services.ssmsap.model.ListOperationEventsResponse
import aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsRequest
import aws.sdk.kotlin.services.ssmsap.model.ListSubCheckRuleResultsResponse
import aws.sdk.kotlin.services.ssmsap.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.ssmsap.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.ssmsap.model.StartConfigurationChecksRequest
import aws.sdk.kotlin.services.ssmsap.model.StartConfigurationChecksResponse
import aws.sdk.kotlin.services.ssmsap.model.StopApplicationRequest
import aws.sdk.kotlin.services.ssmsap.model.StopApplicationResponse
import aws.sdk.kotlin.services.ssmsap.model.UpdateApplicationSettingsRequest
import aws.sdk.kotlin.services.ssmsap.model.UpdateApplicationSettingsResponse
import aws.sdk.kotlin.services.ssmsap.serde.GetComponentOperationDeserializer
import aws.sdk.kotlin.services.ssmsap.serde.GetComponentOperationSerializer
import aws.sdk.kotlin.services.ssmsap.serde.GetConfigurationCheckOperationOperationDeserializer
import aws.sdk.kotlin.services.ssmsap.serde.GetConfigurationCheckOperationOperationSerializer
import aws.sdk.kotlin.services.ssmsap.serde.ListDatabasesOperationDeserializer
import aws.sdk.kotlin.services.ssmsap.serde.ListDatabasesOperationSerializer
import aws.sdk.kotlin.services.ssmsap.serde.ListOperationEventsOperationDeserializer
import aws.sdk.kotlin.services.ssmsap.serde.ListOperationEventsOperationSerializer
import aws.sdk.kotlin.services.ssmsap.serde.ListSubCheckRuleResultsOperationDeserializer
import aws.sdk.kotlin.services.ssmsap.serde.ListSubCheckRuleResultsOperationSerializer
import aws.sdk.kotlin.services.ssmsap.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.ssmsap.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.ssmsap.serde.StartConfigurationChecksOperationDeserializer
import aws.sdk.kotlin.services.ssmsap.serde.StartConfigurationChecksOperationSerializer
import aws.sdk.kotlin.services.ssmsap.serde.StopApplicationOperationDeserializer
import aws.sdk.kotlin.services.ssmsap.serde.StopApplicationOperationSerializer
import aws.sdk.kotlin.services.ssmsap.serde.UpdateApplicationSettingsOperationDeserializer
import aws.sdk.kotlin.services.ssmsap.serde.UpdateApplicationSettingsOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

/**
 * The client of the SsmSap service at endpointUrl, such as "http://127.0.0.1:8080". Each operation
 * sends its request with the operation's serializer and hands the response to its deserializer, so
 * an error response throws its typed SsmSapException.
 */
public class SsmSapClient(public val endpointUrl: String) {
    /**
     * Made once per SsmSapClient with default settings and reused by every call.
     */
    private val httpClient = HttpClient.newHttpClient()

    /**
     * Fresh serializer and deserializer instances are made on each call; the other operation
     * methods follow the same pattern.
     */
    public fun getComponent(input: GetComponentRequest): GetComponentResponse =
        send(input, GetComponentOperationSerializer(), GetComponentOperationDeserializer())

    public fun getConfigurationCheckOperation(input: GetConfigurationCheckOperationRequest): GetConfigurationCheckOperationResponse =
        send(input, GetConfigurationCheckOperationOperationSerializer(), GetConfigurationCheckOperationOperationDeserializer())

    public fun listDatabases(input: ListDatabasesRequest): ListDatabasesResponse =
        send(input, ListDatabasesOperationSerializer(), ListDatabasesOperationDeserializer())

    public fun listSubCheckRuleResults(input: ListSubCheckRuleResultsRequest): ListSubCheckRuleResultsResponse =
        send(input, ListSubCheckRuleResultsOperationSerializer(), ListSubCheckRuleResultsOperationDeserializer())

    public fun stopApplication(input: StopApplicationRequest): StopApplicationResponse =
        send(input, StopApplicationOperationSerializer(), StopApplicationOperationDeserializer())

    public fun listOperationEvents(input: ListOperationEventsRequest): ListOperationEventsResponse =
        send(input, ListOperationEventsOperationSerializer(), ListOperationEventsOperationDeserializer())

    public fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse =
        send(input, ListTagsForResourceOperationSerializer(), ListTagsForResourceOperationDeserializer())

    public fun startConfigurationChecks(input: StartConfigurationChecksRequest): StartConfigurationChecksResponse =
        send(input, StartConfigurationChecksOperationSerializer(), StartConfigurationChecksOperationDeserializer())

    public fun updateApplicationSettings(input: UpdateApplicationSettingsRequest): UpdateApplicationSettingsResponse =
        send(input, UpdateApplicationSettingsOperationSerializer(), UpdateApplicationSettingsOperationDeserializer())

    /**
     * Blocks the calling thread until the whole response body has arrived; transport failures
     * throw from httpClient.send and never reach the deserializer.
     */
    private fun <I, O> send(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // The same context goes to serialize and deserialize, so both sides of one call share it.
        val context = ExecutionContext()
        val built = serializer.serialize(context, input)
        // Null means the request has no body, which selects noBody below instead of an empty byte
        // array.
        val body = built.body.bytes()
        val request = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + built.url.path.encoded))
            .method(built.method.name, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body))
        // Copies each serialized header onto the outgoing request.
        built.headers.entries().forEach { (name, value) -> request.header(name, value) }

        val response = httpClient.send(request.build(), BodyHandlers.ofByteArray())
        // A zero-length body becomes null, so deserializers see null rather than an empty array
        // when there is no payload.
        val payload = response.body().takeIf { it.isNotEmpty() }
        val headers = Headers()
        // Only the first value of each header name is kept: a header received twice, with values x
        // and y, arrives as x.
        response.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        // The status code, headers and body are wrapped in the smithy types the deserializer
        // reads.
        val call = HttpCall(HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody.fromBytes(payload)))
        // The payload is passed alongside the call, so the deserializer can read the bytes
        // directly.
        return deserializer.deserialize(context, call, payload)
    }
}
