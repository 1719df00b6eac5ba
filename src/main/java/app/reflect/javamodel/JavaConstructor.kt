/*
 * Constructor view with JavaTypeParameter-typed parameters, a primary flag and a return type
 * reference.
 */
package app.reflect.javamodel

import reflection.JavaTypeRef

interface JavaConstructor : JavaModifierOwner, JavaTypeParameterOwner {
    fun getValueParameters(): List<JavaTypeParameter>

    fun isPrimary(): Boolean

    fun getReturnType(): JavaTypeRef
}
