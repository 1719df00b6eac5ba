/*
 * Two-argument callable; P1 and P2 are inputs only, and R is output only.
 */
package functions

import kotlin.Function
interface Function2<in P1, in P2, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
