/*
 * Zero-argument callable whose invoke operator returns a value of type R.
 */
package functions

import kotlin.Function
interface Function0<R> : Function<R> {
    operator fun invoke(): R
}
