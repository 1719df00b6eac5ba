package app.result2

import app.state.Resource2
import app.error.ExceptionMapper
import kotlin.coroutines.cancellation.CancellationException

internal inline fun <T : Any?> Resource2<T>.getOrThrow(): T =
    when (this) {
        is Resource2.Success -> value
        is Resource2.Failure -> throw cause
    }

/** A success's value through [transform]; a failure stays as it is. */
internal inline fun <T : Any?, R : Any?> Resource2<T>.map(transform: (T) -> R): Resource2<R> =
    when (this) {
        is Resource2.Success -> Resource2.Success(transform(value))
        is Resource2.Failure -> this
    }

internal inline fun <T : Any?> Resource2<T>.getOrNull(): T? =
    when (this) {
        is Resource2.Success -> value
        is Resource2.Failure -> null
    }

/**
 * Success keeps the value; a failure is mapped through the mapper when given, otherwise the
 * original throwable is kept. A cancellation is thrown on, so a cancelled caller stays cancelled.
 */
internal inline fun <T : Any?> Result<T>.toResult(mapper: ExceptionMapper?): Resource2<T> {
    val fail = exceptionOrNull()
    return when {
        fail == null -> Resource2.Success(getOrThrow())
        fail is CancellationException -> throw fail
        else -> Resource2.Failure(mapper?.mapFrom(fail) ?: fail)
    }
}
