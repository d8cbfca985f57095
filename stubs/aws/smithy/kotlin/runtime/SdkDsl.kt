// Stand-in for the runtime library's DSL marker; the real library is the maker's and is not used.
package aws.smithy.kotlin.runtime

/**
 * Marks the model builders, so a nested builder block cannot reach the members of an outer one.
 */
@DslMarker
public annotation class SdkDsl
