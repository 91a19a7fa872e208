package contracts

@ContractsDsl
@SinceKotlin("1.3")
@kotlin.internal.b_2
public interface ConditionalEffectBuilder : Effect {
    /**
     * Never called at run time, since contract has an empty body and ignores its builder.
     */
    @ContractsDsl
    @kotlin.internal.b_2
    public infix fun implies(condition: Boolean): ConditionalEffect
}
