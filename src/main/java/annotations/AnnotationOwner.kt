/*
 * Marks anything that exposes its annotations as an Annotations collection.
 */
package annotations

interface AnnotationOwner {
    val annotations: Annotations
}
