/*
 * Element whose type parameters come back as an untyped list.
 */
package app.reflect.javamodel

interface JavaTypeParameterOwner : JavaElement {
    fun getTypeParameters(): ArrayList<*>
}
