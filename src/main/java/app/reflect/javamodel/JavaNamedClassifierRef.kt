/*
 * Named reference to a classifier by its simple name and nullable class id.
 */
package app.reflect.javamodel

import metadata.ids.ClassId
import metadata.ids.Name

interface JavaNamedClassifierRef : JavaNamedElement {
    fun getSimpleName(): Name

    fun getClassId(): ClassId?
}
