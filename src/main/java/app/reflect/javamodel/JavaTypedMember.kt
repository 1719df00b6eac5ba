/*
 * Named element whose type is given as a JavaTypeRef.
 */
package app.reflect.javamodel

import reflection.JavaTypeRef

interface JavaTypedMember : JavaNamedElement {
    fun getType(): JavaTypeRef
}
