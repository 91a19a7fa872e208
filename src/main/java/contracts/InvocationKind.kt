package contracts

/**
 * Specifies how many times [callsInPlace] lambda can be called.
 */
@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.b_2
public enum class InvocationKind {
    /**
     * The lambda can be invoked at most once.
     */
    @kotlin.internal.b_2
    AT_MOST_ONCE,

    /**
     * The lambda can be invoked at least once.
     */
    @kotlin.internal.b_2
    AT_LEAST_ONCE,
    /**
     * The lambda can be invoked exactly once.
     */
    @kotlin.internal.b_2
    EXACTLY_ONCE,

    /**
     * The number of invocations is not specified; the default kind of [ContractBuilder.callsInPlace].
     */
    @kotlin.internal.b_2
    UNKNOWN
}
