package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap

/**
 * Persistent set that keeps the insertion order of its elements.
 * Each element is linked to its neighbours through [map].
 * @param [first] first element, or the end marker for an empty set
 * @param [last] last element, or the end marker for an empty set
 * @param [map] map from each element to the links to its previous and next element
 */
class PersistentHashSet<E>(
    val first: Any?,
    val last: Any?,
    val map: PersistentHashMap<E, Links>
) : AbstractSet<E>(), PersistentSet<E> {

    companion object {

        val EMPTY =
            PersistentHashSet<Nothing>(y0.b_2.a, y0.b_2.a, PersistentHashMap.emptyOf())

    }

    /**
     * A duplicate returns this set, so the element keeps its original position. Otherwise the
     * element is appended after [last]. For [a, b], adding c stores c -> (b, end) and b -> (a, c).
     */
    final override fun add(element: E): PersistentHashSet<E> =
        if (map.containsKey(element))
            this
        else if (isEmpty()) {
            val items =
                map.put(element, Links())
            PersistentHashSet(
                first = element,
                last = element,
                map = items
            )
        } else {
            val last :
                Any? = this.last
            val links : Links =
                map.get(last as E)!!
            val items : PersistentHashMap<E, Links> =
                map.put(element, Links(last)).put(
                    last as E,
                    Links(links.first, element)
                )
            PersistentHashSet(first = first, last = element, map = items)
        }

    final override fun remove(element: E): PersistentHashSet<E> {

        // An absent element returns this set unchanged.
        val links : Links = this.map.get(element) ?: return this
        var map : PersistentHashMap<E, Links> = this.map.remove(element)
        val first : Any? = links.first
        val second : Any? = links.second
        // Each flag is true when that neighbour exists. A missing neighbour means the element was
        // at that end.
        val removeFirst = first !== y0.b_2.a
        val removeSecond = second !== y0.b_2.a
        if (removeFirst) {
            val previous : Links = map.get(first as E)!!
            map =
                map.put(first as E, Links(previous.first, second))
        }
        if (removeSecond) {
            val next : Links = map.get(second as E)!!
            map =
                map.put(second as E, Links(first, next.second))
        }
        // With no previous neighbour, the next element becomes [first]. With no next neighbour,
        // the previous one becomes [last]. Removing b from [a, b, c] leaves a -> (end, c) and c ->
        // (a, end). Removing the only element sets both ends to the marker, which gives an empty
        // set.
        return PersistentHashSet(
            first = if (removeFirst) this.first else second,
            last = if (removeSecond) this.last else first,
            map = map
        )
    }

    override val size : Int
        get() = map.size

    override fun contains(element: E) = map.containsKey(element)

    /**
     * Iteration starts at [first] and is given the links in [map].
     */
    override fun iterator() = PersistentHashSetIterator(
        first,
        map
    )

}
