package app.result

sealed class Result2<out T> {
    /**
     * Use to represent initial state when nothing have been done yet.
     */
    object Idle : Result2<Nothing>()

    /**
     * Use to represent that an operation is in progress.
     */
    object Loading : Result2<Nothing>()

    /**
     * T is bounded by Any, so a success can never carry null data.
     */
    data class Success<out T : Any>(val data: T) : Result2<T>()

    data class Error(val cause: Throwable) : Result2<Nothing>()
}
