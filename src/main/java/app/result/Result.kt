package app.result

sealed class Result<out T> {
    /**
     * Use to represent initial state when nothing have been done yet.
     */
    object Idle : Result<Nothing>()

    /**
     * Use to represent that an operation is in progress.
     */
    object Loading : Result<Nothing>()

    /**
     * T is bounded by Any, so a success can never carry null data.
     */
    data class Success<out T : Any>(val data: T) : Result<T>()

    data class Error(val cause: Throwable) : Result<Nothing>()
}
