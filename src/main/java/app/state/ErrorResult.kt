/*
 * Two-case sealed result: Dismissed with no data, or Error carrying a Throwable.
 */
package app.state

sealed class ErrorResult {
    object Dismissed : ErrorResult()
    data class Error(val cause: Throwable) : ErrorResult()
}
