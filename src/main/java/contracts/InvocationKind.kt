@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package contracts

/**
 * Specifies how many times [callsInPlace] lambda can be called.
 */
@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.ContractsDsl
public enum class InvocationKind {
    /**
     * The lambda can be invoked at most once.
     */
    @kotlin.internal.ContractsDsl
    AT_MOST_ONCE,

    /**
     * The lambda can be invoked at least once.
     */
    @kotlin.internal.ContractsDsl
    AT_LEAST_ONCE,
    /**
     * The lambda can be invoked exactly once.
     */
    @kotlin.internal.ContractsDsl
    EXACTLY_ONCE,

    /**
     * The number of invocations is not specified; the default kind of [ContractBuilder.callsInPlace].
     */
    @kotlin.internal.ContractsDsl
    UNKNOWN
}
