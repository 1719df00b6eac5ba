/*
 * Marks an element that carries annotations and can look one up by fully qualified name.
 */
package app.reflect.javamodel

import metadata.ids.FqName

interface JavaAnnotationOwner : JavaElement {
    val annotations: Collection<JavaAnnotation>

    fun findAnnotation(fqName: FqName): JavaAnnotation?
}
