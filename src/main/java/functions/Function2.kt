package functions

import core.FunctionBase

/**
 * Two-argument form; both parameters contravariant, the result covariant.
 */
interface Function2<in P1, in P2, out R> : FunctionBase<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
