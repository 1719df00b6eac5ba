/*
 * Named element whose type is given as a JavaValueRef, not a type reference.
 */
package app.reflect.javamodel

import reflection.JavaValueRef

interface JavaTypedNamedElement : JavaNamedElement {
    fun getType(): JavaValueRef
}
