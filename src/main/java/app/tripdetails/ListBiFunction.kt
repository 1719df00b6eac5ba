package app.tripdetails

import java.util.function.BiFunction

// Every kind applies the mapper the same way
class ListBiFunction<T>(val mapper: Function2<Any?, Any?, Any?>, val kind: Int) : BiFunction<Any?, Any?, List<T>> {
    /**
     * The cast is not checked per element, so a wrong list type fails only where items are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?, u: Any?): List<T> {
        return mapper(t, u) as List<T>
    }
}
