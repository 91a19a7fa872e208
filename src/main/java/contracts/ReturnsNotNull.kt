/*
 * Node from ContractBuilder.returnsNotNull, to which implies can attach a condition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package contracts

@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.ContractsDsl
public interface ReturnsNotNull :
    ConditionalEffectBuilder
