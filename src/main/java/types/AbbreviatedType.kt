/*
 * Pairs a delegate type with an abbreviation type and exposes the delegate through getDelegate.
 * Each change builds a new AbbreviatedType: attribute replacement touches only the delegate,
 * nullability applies to both, and replacing the delegate keeps the abbreviation as is.
 */
package types

import typecheck.TypeRefiner

class AbbreviatedType(private val delegate: SimpleType, val abbreviation: SimpleType) : DelegatingSimpleType() {

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType =
        AbbreviatedType(delegate.replaceAttributes(newAttributes), abbreviation)

    override fun getDelegate(): SimpleType = delegate

    override fun replaceDelegate(newDelegate: SimpleType): DelegatingSimpleType =
            AbbreviatedType(newDelegate, abbreviation)

    override fun withNullability(nullable: Boolean): AbbreviatedType =
            AbbreviatedType(delegate.withNullability(nullable), abbreviation.withNullability(nullable))

    /**
     * Both parts are refined and cast back to SimpleType, so a refiner that returns any other kind
     * of type makes this throw.
     */
    override fun refine(kotlinTypeRefiner: TypeRefiner): AbbreviatedType =
            AbbreviatedType(
                    delegate = kotlinTypeRefiner.refine(delegate) as SimpleType,
                    abbreviation = kotlinTypeRefiner.refine(abbreviation) as SimpleType
            )
}
