/*
 * Array type exposing one nullable type through getType, plus inherited modifiers and annotations.
 */
package app.reflect.javamodel

interface JavaArrayType : JavaModifierOwner {
    fun getType(): JavaType?
}
