/*
 * Tracks idle, loading, success or failure, where Error carries a typed, possibly null error value
 * of E.
 */
package app.outcome

sealed class ResultWithError<out T, out E> {

    object Idle : ResultWithError<Nothing, Nothing>()

    object Loading : ResultWithError<Nothing, Nothing>()

    data class Success<out T : Any>(val result: T) : ResultWithError<T, Nothing>()

    data class Error<out E>(val error: E? = null) : ResultWithError<Nothing, E>()
}
