// Stand-in for the runtime library's HTTP types; the real library is the maker's and is not used.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

public enum class HttpMethod {
    POST,
}

/**
 * A message body: Empty when there are no bytes.
 */
public sealed class HttpBody {
    public open fun bytes(): ByteArray? = null

    public object Empty : HttpBody()

    public class Bytes(private val content: ByteArray) : HttpBody() {
        override fun bytes(): ByteArray = content
    }

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public data class HttpStatusCode(val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * HTTP headers, one value a name; names are matched without regard to case.
 */
public class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    public operator fun get(name: String): String? = values[name]

    public operator fun set(name: String, value: String) {
        values[name] = value
    }

    /**
     * Sets the header only when it is not there yet.
     */
    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    public fun entries(): Set<Map.Entry<String, String>> = values.entries
}

public data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

/**
 * One exchange with the service, as the deserializers see it.
 */
public data class HttpCall(val response: HttpResponse)
