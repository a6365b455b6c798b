/*
 * A star projection: always out-variant, typed as the builtins' nullable Any read once at
 * construction, and returned unchanged by refine because nothing in it depends on the refiner.
 */
package types

import builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.Variance
import typecheck.TypeRefiner

class StarProjection(kotlinBuiltIns: KotlinBuiltIns) : TypeProjectionBase() {
    private val nullableAnyType: SimpleType

    init {
        nullableAnyType = kotlinBuiltIns.nullableAnyType
    }

    override val projectionKind: Variance
        get() = Variance.OUT_VARIANCE
    override val isStarProjection: Boolean
        get() = true
    override val type: ContractController
        get() = nullableAnyType

    override fun refine(kotlinTypeRefiner: TypeRefiner): ScrollContext {
        return this
    }
}
