/*
 * Defines a read-only, iterable annotation collection whose default lookups scan it in order and
 * match on FqName. The companion's of() hands back the shared empty instance for an empty list, so
 * no list wrapper is made for it.
 */
package annotations

import metadata.ids.FqName

interface Annotations : Iterable<AnnotationDescriptor> {

    fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        for (annotation in this) {
            // A descriptor whose fqName is null never matches the non-null argument, and among
            // duplicates the first in iteration order wins.
            if (annotation.fqName == fqName) {
                return annotation
            }
        }
        return null
    }

    fun isEmpty(): Boolean

    fun hasAnnotation(fqName: FqName): Boolean {
        return findAnnotation(fqName) != null
    }

    companion object {
        val EMPTY: Annotations = EmptyAnnotations

        fun of(annotations: List<AnnotationDescriptor>): Annotations {
            return if (annotations.isEmpty()) EMPTY else ListAnnotations(annotations)
        }
    }

    private object EmptyAnnotations : Annotations {
        override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = null

        override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()

        override fun isEmpty(): Boolean = true

        override fun toString(): String = "EMPTY"
    }
}
