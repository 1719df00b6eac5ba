package io.moj.mobile.android.fleet.util

/**
 * State of data a screen loads: nothing asked yet, loading, loaded, or failed.
 */
sealed class LoadableData<out T> {
    object Idle : LoadableData<Nothing>()
    object Loading : LoadableData<Nothing>()
    class Success<T>(val value: T) : LoadableData<T>()
    class Failure(val cause: Throwable) : LoadableData<Nothing>()
}
