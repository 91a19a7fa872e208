/*
 * Effect returned by ConditionalEffectBuilder.implies, tying an effect to a boolean condition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package contracts

@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.ContractsDsl
public interface ConditionalEffect : Effect
