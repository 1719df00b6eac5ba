/*
 * An always-empty collection: zero size, contains nothing, iterates nothing.
 */
package app.items

class ObjectCollection : Collection<Any?> {
    override val size: Int
        get() = 0

    override fun isEmpty(): Boolean = true

    override fun contains(element: Any?): Boolean = false

    /**
     * True only for an empty argument, since no element is ever present.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean = elements.isEmpty()

    override fun iterator(): Iterator<Any?> = emptyList<Any?>().iterator()
}
