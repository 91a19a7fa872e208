package contracts

/**
 * Returned by callsInPlace; it has no implies, so it cannot be made conditional.
 */
@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.b_2
public interface ReturnsEffect : Effect
