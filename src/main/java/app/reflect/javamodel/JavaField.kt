/*
 * Field view with a non-null type and a flag for enum entries.
 */
package app.reflect.javamodel

interface JavaField : JavaModifierOwner {
    val type: JavaType

    fun isEnumEntry(): Boolean
}
