/*
 * Package view with a fully qualified name; getClasses filters by a name predicate, and both list
 * results are typed List<Nothing>, which can hold no elements.
 */
package app.reflect.javamodel

import metadata.ids.FqName
import metadata.ids.Name

interface JavaPackage : JavaAnnotationOwner, JavaElement {
    fun getFqName(): FqName

    fun getClasses(predicate: Function1<Name, Boolean>): List<Nothing>

    fun getSubpackages(): List<Nothing>
}
