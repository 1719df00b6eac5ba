/*
 * Models a call as idle, loading, success or error; getSuccessOrNull returns the result only from
 * Success.
 */
package app.outcome

sealed class Outcome<out T> {

    object Idle : Outcome<Nothing>()

    object Loading : Outcome<Nothing>()

    data class Success<out T : Any>(val result: T) : Outcome<T>()

    data class Error(val message: String? = null) : Outcome<Nothing>()
}

fun <T : Any> Outcome<T>.getSuccessOrNull() = (this as? Outcome.Success<T>)?.result
