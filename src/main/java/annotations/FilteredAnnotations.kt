/*
 * Wraps another Annotations and exposes only the descriptors whose FqName passes the predicate.
 * Nothing is copied up front, so every call asks the delegate and the filter again, and later
 * changes in either show up.
 */
package annotations

import metadata.ids.FqName

internal class FilteredAnnotations(
    private val delegate: Annotations,
    private val inverted: Boolean,
    private val fqNameFilter: (FqName) -> Boolean,
) : Annotations {
    constructor(delegate: Annotations, fqNameFilter: (FqName) -> Boolean) : this(delegate, false, fqNameFilter)

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        // A name the filter rejects returns null without asking the delegate.
        if (!fqNameFilter(fqName)) return null
        return delegate.findAnnotation(fqName)
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return fqNameFilter(fqName) && delegate.hasAnnotation(fqName)
    }

    override fun isEmpty(): Boolean {
        var anyAnnotation = false
        for (descriptor in delegate) {
            val fqName = descriptor.fqName
            if (fqName != null && fqNameFilter(fqName)) {
                anyAnnotation = true
                break
            }
        }
        return if (inverted) anyAnnotation else !anyAnnotation
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        val filtered = ArrayList<AnnotationDescriptor>()
        for (annotation in delegate) {
            // A descriptor without an FqName cannot be tested by the filter, so it is always
            // dropped, and each call builds a fresh list.
            val fqName = annotation.fqName ?: continue
            if (fqNameFilter(fqName)) {
                filtered.add(annotation)
            }
        }
        return filtered.iterator()
    }
}
