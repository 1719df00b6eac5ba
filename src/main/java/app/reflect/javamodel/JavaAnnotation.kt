/*
 * Models an annotation use by its nullable class id and annotation class, plus an untyped argument
 * list.
 */
package app.reflect.javamodel

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2
import metadata.ids.ClassId

interface JavaAnnotation : JavaElement {
    fun getAnnotationClass(): a_2?

    fun getClassId(): ClassId?

    fun getArguments(): ArrayList<*>
}
