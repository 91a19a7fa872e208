/*
 * An effect that implies can combine with a boolean condition to produce a ConditionalEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package contracts

@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.ContractsDsl
public interface ConditionalEffectBuilder : Effect {
    @ContractsDsl
    @kotlin.internal.ContractsDsl
    public infix fun implies(condition: Boolean): ConditionalEffect
}
