/*
 * Opt-in marker annotation, kept in binaries, placed on the contract DSL declarations.
 */
package contracts

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
@SinceKotlin("1.3")
public annotation class ContractsDsl
