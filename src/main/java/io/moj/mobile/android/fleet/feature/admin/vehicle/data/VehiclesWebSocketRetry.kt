/*
 * Decides whether the vehicle websocket should reconnect after a failure. It logs every call and
 * waits the repository's websocket delay before returning true.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import kotlinx.coroutines.delay
import logging.AppLogger
import app.util3.simpleClassName
import java.io.IOException

/**
 * Retries after a delay on I/O errors only.
 */
internal suspend fun shouldRetryVehiclesWebSocket(cause: Throwable, repository: DefaultVehicleRepository): Boolean {
    AppLogger.DEFAULT.logFine(
        repository.simpleClassName,
        "vehicles websocket reconnect called",
        cause,
    )
    // Unlike polling, HTTP errors are not retried here. Any error other than IOException logs a
    // shutdown and returns false.
    return when (cause) {
        is IOException -> true
        else -> {
            AppLogger.DEFAULT.logFine(repository.simpleClassName, "shutting down vehicles websocket", null)
            false
        }
    }.also { shouldRetry ->
        if (shouldRetry) delay(repository.webSocketDelay)
    }
}
