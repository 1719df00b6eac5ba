/*
 * A type that also exposes a return type reference.
 */
package app.reflect.javamodel

import reflection.JavaTypeRef

interface JavaMethodReturnTyped : JavaType {
    fun getReturnType(): JavaTypeRef
}
