/*
 * Effect returned by ContractBuilder.callsInPlace; it declares no members of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package contracts

@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.ContractsDsl
public interface ReturnsEffect : Effect
