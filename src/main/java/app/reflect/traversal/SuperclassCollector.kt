package app.reflect.traversal

import Dh.b_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * DFS handler that adds the members picked by [collector] from the static scope of each visited
 * class other than [currentClass] to [collected].
 */
class SuperclassCollector<T>(
    private val currentClass: b_2,
    private val collected: MutableSet<T>,
    private val collector: MemberScope.() -> Collection<T>
) : Ai.a_2.b_2<b_2, Unit>() {
    override fun a() = Unit

    /**
     * Returning false stops descending past a class whose scope was collected; true keeps walking
     * its supertypes.
     */
    override fun c(current: b_2): Boolean {
        // The starting class itself is skipped
        if (current !== currentClass) {
            val parameters = current.Q()
            // Only scopes of type d_2 contribute members; other classes are passed through without
            // collecting.
            if (parameters is d_2) {
                collected.addAll(parameters.collector())
                return false
            }
        }
        return true
    }
}
