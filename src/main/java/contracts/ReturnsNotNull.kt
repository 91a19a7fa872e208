package contracts

/**
 * Returned by returnsNotNull(), and can be narrowed further with implies.
 */
@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.b_2
public interface ReturnsNotNull :
    ConditionalEffectBuilder
