/*
 * Parameter view that extends JavaType and adds a type reference and a vararg flag.
 */
package app.reflect.javamodel

import reflection.JavaTypeRef

interface JavaValueParameter : JavaType {
    fun getType(): JavaTypeRef

    fun isVararg(): Boolean
}
