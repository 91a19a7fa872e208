@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package contracts

import kotlin.internal.InlineOnly

/**
 * This interface represents a DSL-builder for contract describing expressions
 * and is used inside the `contract` builder lambda expression.
 */
@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.ContractsDsl
public interface ContractBuilder {

    /**
     * Contract DSL node for marking that a function returns successfully.
     */
    @kotlin.internal.ContractsDsl
    public fun returns(): ReturnsValue

    /**
     * Contract DSL node for marking that a function returns [value].
     */
    @kotlin.internal.ContractsDsl
    public fun returnsValue(value: Any?): ReturnsValue

    /**
     * Contract DSL node for marking that a function returns non-null value.
     */
    @kotlin.internal.ContractsDsl
    public fun returnsNotNull(): ReturnsNotNull

    /**
     * Contract DSL node for marking that [lambda] is invoked in place, as often as [kind] states.
     */
    @kotlin.internal.ContractsDsl
    public fun <R> callsInPlace(lambda: Function<R>, kind: InvocationKind = InvocationKind.UNKNOWN): ReturnsEffect
}

/**
 * Declares a contract through [builder]; the body does nothing at run time.
 */
@ContractsDsl
@InlineOnly
@SinceKotlin("1.3")
@kotlin.internal.ContractsDsl
internal inline fun contract(builder: ContractBuilder.() -> Unit) { }
