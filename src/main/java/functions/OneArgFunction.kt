package functions

import core.FunctionBase

/**
 * With in P1 and out R, wider inputs and narrower results still fit.
 */
interface OneArgFunction<in P1, out R> : FunctionBase<R> {
    operator fun invoke(p1: P1): R
}
