/*
 * Annotated, named parameter with a non-null type and a raw flag.
 */
package app.reflect.javamodel

import metadata.ids.Name

interface JavaTypeParameter : JavaAnnotationOwner {
    fun getType(): JavaType

    fun isRaw(): Boolean

    val name: Name
}
