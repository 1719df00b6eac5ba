/*
 * Combines annotations, modifiers and a name, and adds a nullable source accessor.
 */
package app.reflect.javamodel

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2

interface JavaModifierOwner : JavaAnnotationOwner, JavaModifierable, JavaNamedElementLike {
    fun getSource(): a_2?
}
