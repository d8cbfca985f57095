// Stand-in for the runtime library's operation serializer and deserializer types; the real library
// is the maker's and is not used.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public interface HttpSerializer<T> {
    /**
     * Turns an operation's input into the HTTP request, body included.
     */
    public interface NonStreaming<T> : HttpSerializer<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

public interface HttpDeserializer<T> {
    /**
     * Turns a response, whose body has already been read into payload, into the operation's
     * output, or throws the error it carries.
     */
    public interface NonStreaming<T> : HttpDeserializer<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}
