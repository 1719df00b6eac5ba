/*
 * Substitutes star projections for a fixed list of type constructors. g returns r_2.m of the key's
 * type-parameter descriptor when the key is in parameters, and null otherwise.
 */
package types

import descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.p_2
import kotlin.reflect.jvm.internal.impl.types.r_2

class StarProjectingSubstitution(val parameters: List<TypeConstructor>) : p_2() {
    override fun g(key: TypeConstructor): TypeProjection? {
        if (parameters.contains(key)) {
            // The cast throws ClassCastException if a listed constructor's declarationDescriptor
            // is not a TypeParameterDescriptor.
            return r_2.m(key.declarationDescriptor as TypeParameterDescriptor)
        }
        return null
    }
}
