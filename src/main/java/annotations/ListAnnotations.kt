/*
 * Annotations backed by a fixed list, which passes on the list's iterator, emptiness and toString;
 * lookups use the interface's in-order scan.
 */
package annotations

class ListAnnotations(private val annotations: List<AnnotationDescriptor>) : Annotations {
    override fun iterator(): Iterator<AnnotationDescriptor> {
        return annotations.iterator()
    }

    override fun isEmpty(): Boolean {
        return annotations.isEmpty()
    }

    override fun toString(): String {
        return annotations.toString()
    }
}
