package functions

import core.FunctionBase

/**
 * Zero-argument form; R is invariant here, unlike the out R elsewhere.
 */
interface Function0<R> : FunctionBase<R> {
    operator fun invoke(): R
}
