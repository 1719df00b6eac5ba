/*
 * Replaces any exception raised upstream in this flow with the exception the mapper builds from
 * it.
 */
package io.moj.mobile.android.fleet.domain.mapper.exception

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.error.ExceptionMapper

fun <T> Flow<T>.mapExceptions(exceptionMapper: ExceptionMapper): Flow<T> = catch { throwable ->
    throw exceptionMapper.mapFrom(throwable)
}
