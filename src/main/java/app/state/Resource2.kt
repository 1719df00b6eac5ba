/*
 * Either a Success holding a value or a Failure holding a Throwable.
 */
package app.state

sealed class Resource2<out T> {
    class Success<T>(val value: T) : Resource2<T>()
    class Failure(val cause: Throwable) : Resource2<Nothing>()
}
