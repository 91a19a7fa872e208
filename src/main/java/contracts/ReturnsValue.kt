package contracts

/**
 * Returned by returns() and returnsValue(), and can be narrowed further with implies.
 */
@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.b_2
public interface ReturnsValue :
    ConditionalEffectBuilder
