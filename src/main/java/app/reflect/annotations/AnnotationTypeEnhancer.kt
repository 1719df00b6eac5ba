/*
 * Adapts AnnotationDescriptor to the a_2 base class, which receives the JavaTypeEnhancementState.
 * It resolves an annotation's class, qualified name and meta-annotations, and reduces the
 * annotation's arguments to enum entry names. The meta-annotations are read from the class found
 * through d(), so an annotation whose class can't be found has none.
 */
package app.reflect.annotations

import annotations.AnnotationDescriptor
import constants.ArrayValue
import constants.ConstantValue
import constants.EnumValue
import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState
import kotlin.reflect.jvm.internal.impl.load.java.a_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d
import metadata.ids.QualifiedName

class AnnotationTypeEnhancer(javaTypeEnhancementState: JavaTypeEnhancementState) :
    a_2<AnnotationDescriptor>(javaTypeEnhancementState) {

    /**
     * Throws NullPointerException when d() finds no class descriptor.
     */
    override fun f(annotation: AnnotationDescriptor): ClassDescriptor {
        return annotation.d()!!
    }

    override fun e(annotation: AnnotationDescriptor): QualifiedName {
        return annotation.fqName
    }

    override fun g(annotation: AnnotationDescriptor): Iterable<AnnotationDescriptor> {
        return annotation.d()?.annotations ?: emptyList()
    }

    /**
     * With forTypeUse set, only the argument named AnnotationNames.DEFAULT_ARGUMENT_NAME
     * contributes. For example, a default argument holding enums [A, B] and another argument
     * holding [C] give [A, B] with forTypeUse and [A, B, C] without it, in the map's order.
     */
    override fun a(annotation: AnnotationDescriptor, forTypeUse: Boolean): ArrayList<Any?> {
        val arguments = annotation.allValueArguments
            .mapValues { (name, value) ->
                if (forTypeUse && name != AnnotationNames.DEFAULT_ARGUMENT_NAME)
                    emptyList<Any?>()
                else
                    value.flatten()
            }
        return arguments.values.flatMapTo(ArrayList()) { it }
    }

    companion object {
        /**
         * Nested arrays are flattened recursively. Enums become their entry name and other
         * constants are dropped.
         */
        @JvmStatic
        fun ConstantValue.flatten(): List<Any?> = when (this) {
            is ArrayValue -> value.flatMap { v -> v.flatten() }
            is EnumValue -> listOf(enumEntryName.asString())
            else -> emptyList()
        }
    }
}
