/*
 * Suspending pair of calls: one loads a value, the other toggles using a given value.
 */
package app.util.coroutines

interface SuspendAction<T> {

    suspend fun load(): T

    suspend fun toggle(value: T)
}
