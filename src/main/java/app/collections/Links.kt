package app.collections

/**
 * Links of an element in [PersistentHashSet]: the element before it and the element after it,
 * or the end marker where there is none.
 */
@Suppress("unused")
class Links(val first: Any?, val second: Any?) {

    /**
     * A lone element: no neighbour on either side.
     */
    constructor() : this(y0.b_2.a, y0.b_2.a)

    /**
     * A new last element: [first] precedes it and nothing follows yet.
     */
    @Suppress("unused")
    constructor(first: Any?) : this(first, y0.b_2.a)

}
