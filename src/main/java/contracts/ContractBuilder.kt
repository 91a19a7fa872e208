package contracts

import kotlin.internal.InlineOnly

/**
 * This interface represents a DSL-builder for contract describing expressions
 * and is used inside the `contract` builder lambda expression.
 */
@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.b_2
public interface ContractBuilder {

    /**
     * Contract DSL node for marking that a function returns successfully.
     */
    @kotlin.internal.b_2
    public fun returns(): ReturnsValue

    /**
     * Contract DSL node for marking that a function returns [value].
     */
    @kotlin.internal.b_2
    public fun returnsValue(value: Any?): ReturnsValue

    /**
     * Contract DSL node for marking that a function returns non-null value.
     */
    @kotlin.internal.b_2
    public fun returnsNotNull(): ReturnsNotNull

    /**
     * Contract DSL node for marking that [lambda] is invoked in place, as often as [kind] states.
     */
    @kotlin.internal.b_2
    public fun <R> callsInPlace(lambda: Function<R>, kind: InvocationKind = InvocationKind.UNKNOWN): ReturnsEffect
}

/**
 * Declares a contract through [builder]; the body does nothing at run time.
 */
@ContractsDsl
@InlineOnly
@SinceKotlin("1.3")
@kotlin.internal.b_2
internal inline fun contract(builder: ContractBuilder.() -> Unit) { }
