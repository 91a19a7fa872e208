package contracts

/**
 * Common supertype of every node that the ContractBuilder functions return.
 */
@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.b_2
public interface Effect
