/*
 * Decides whether vehicle polling should restart after a failure. It logs every call and waits the
 * repository's poll delay before returning true.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import kotlinx.coroutines.delay
import logging.AppLogger
import retrofit2.HttpException
import app.util3.simpleClassName
import java.io.IOException

/**
 * Retries after a delay on I/O errors and on HTTP errors other than 401.
 */
internal suspend fun shouldRetryVehiclesPolling(
    cause: Throwable,
    repository: DefaultVehicleRepository,
): Boolean {
    AppLogger.DEFAULT.logFine(
        repository.simpleClassName,
        "vehicles polling reconnect called",
        cause,
    )
    // An HTTP 503 returns true after pollDelayMillis. A 401, or any error that is neither I/O nor
    // HTTP, returns false and logs a shutdown.
    return when {
        cause is IOException -> true

        cause is HttpException && cause.code() != 401 -> true

        else -> {
            AppLogger.DEFAULT.logFine(repository.simpleClassName, "shutting down vehicles polling", null)
            false
        }
    }.also { shouldRetry ->
        if (shouldRetry) delay(repository.pollDelayMillis)
    }
}
