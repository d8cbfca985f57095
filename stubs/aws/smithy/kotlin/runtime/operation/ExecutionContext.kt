// Stand-in for the runtime library's per-call context; the real library is the maker's and is not used.
package aws.smithy.kotlin.runtime.operation

/**
 * The context of one operation call, handed to its serializer and deserializer. Nothing the
 * serializers read is kept in it yet.
 */
public class ExecutionContext
