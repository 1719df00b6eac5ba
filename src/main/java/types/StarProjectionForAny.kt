/*
 * Represents a star projection whose type is the value kotlinBuiltIns.o() returns. It reports out
 * variance, marks itself as a star projection and returns the same instance from refine.
 */
package types

import kotlin.reflect.jvm.internal.impl.builtins.c_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.e_2

class StarProjectionForAny(kotlinBuiltIns: c_2) : TypeProjectionBase() {
    val nullableAnyType: SimpleType

    init {
        // Read only once, here, so each access to type returns this same stored instance.
        nullableAnyType = kotlinBuiltIns.o()
    }

    // Star projections are returned unchanged by refinement
    override fun refine(kotlinTypeRefiner: e_2): TypeProjection {
        return this
    }

    override val projectionKind: Variance
        get() = Variance.OUT_VARIANCE

    override val isStarProjection: Boolean
        get() = true
    override val type: KotlinType
        get() = nullableAnyType
}
