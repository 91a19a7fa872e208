/*
 * Root marker interface that every contract effect type here extends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package contracts

@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.ContractsDsl
public interface Effect
