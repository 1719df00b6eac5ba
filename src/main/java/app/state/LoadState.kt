package app.state

/**
 * Load state that, unlike Resource2, also has an Idle case before any result arrives.
 */
sealed class LoadState<out T> {
    object Idle : LoadState<Nothing>()
    class Success<T>(val value: T) : LoadState<T>()
    class Failure(val cause: Throwable) : LoadState<Nothing>()
}
