package app.state

/**
 * Load state that, unlike Resource2, also has an Idle case before any result arrives.
 */
sealed class LoadState<out T> {
    object Idle : LoadState<Nothing>()
    class Success<T>(val value: T) : LoadState<T>()
    class Failure(val cause: Throwable) : LoadState<Nothing>()

    /** A success's value through [transform]; Idle and Failure stay as they are. */
    fun <R> map(transform: (T) -> R): LoadState<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
        Idle -> Idle
    }
}
