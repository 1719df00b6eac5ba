/*
 * Type that wraps a nullable Kotlin built-in PrimitiveType.
 */
package app.reflect.javamodel

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

interface JavaPrimitiveType : JavaType {
    fun getType(): PrimitiveType?
}
