/*
 * One-argument callable extending Function, whose invoke maps a P1 to R.
 */
package functions

interface OneArgFunction<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
