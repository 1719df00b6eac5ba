/*
 * Screen states including Empty; getSuccessOrNull returns the result only from SuccessState and
 * null for every other state.
 */
package app.outcome

sealed class ViewState<out T> {

    object Loading : ViewState<Nothing>()

    object Idle : ViewState<Nothing>()

    object Empty : ViewState<Nothing>()

    data class SuccessState<out T : Any>(val result: T) : ViewState<T>()

    data class ErrorState(val message: String? = null) : ViewState<Nothing>()
}

fun <T : Any> ViewState<T>.getSuccessOrNull() = (this as? ViewState.SuccessState<T>)?.result
