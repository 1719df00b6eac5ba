/*
 * Method view listing its parameters, with modifiers, annotations and type parameters inherited.
 */
package app.reflect.javamodel

interface JavaMethod : JavaModifierOwner, JavaTypeParameterOwner {
    fun getValueParameters(): List<JavaTypeParameter>
}
