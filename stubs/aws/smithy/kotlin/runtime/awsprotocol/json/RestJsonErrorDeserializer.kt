// Stand-in for the runtime library's restJson1 error reader; the real library is the maker's and is
// not used.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Reads a restJson1 error: the code from the X-Amzn-ErrorType header, else from the body's code or
 * __type member, and the message from the body's message or Message member. A body that is not
 * JSON throws.
 */
public object RestJsonErrorDeserializer {
    private val mapper = ObjectMapper()

    public fun deserialize(headers: Headers, payload: ByteArray?): AwsErrorDetails {
        val body = if (payload == null || payload.isEmpty()) null else mapper.readTree(payload)
        val code = headers["X-Amzn-ErrorType"] ?: body?.get("code")?.asText() ?: body?.get("__type")?.asText()
        val message = (body?.get("message") ?: body?.get("Message"))?.asText()
        return AwsErrorDetails(code?.let(::sanitizeErrorType), message)
    }

    /**
     * "aws.example#NotFound:http://internal" names the code NotFound: the namespace before '#' and
     * anything after ':' are dropped.
     */
    private fun sanitizeErrorType(code: String): String = code.substringBefore(':').substringAfter('#')
}
