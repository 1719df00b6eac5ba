/*
 * Restarts the download service through the view model's calverelDownloadServiceApi. It uses the
 * calverelDownloadStarted flag so that repeated calls do nothing once a start has gone through.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.os.Build
import app.util3.simpleClassName
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

internal class RestartCalverelDownloads(
    private val model: AdminHomeViewModel,
    private val context: Context
) {
    operator fun invoke(scope: CoroutineScope) {
        // The flag is set before the call, so a second call made during the attempt is skipped.
        if (!model.calverelDownloadStarted) {
            model.calverelDownloadStarted = true
            // From Android 12 (S), starting a foreground service while the app is in the
            // background can throw ForegroundServiceStartNotAllowedException. That exception is
            // caught, logged, and the flag is cleared so a later call can retry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    model.calverelDownloadServiceApi.restartDownloads(context)
                } catch (exception: ForegroundServiceStartNotAllowedException) {
                    AppLogger.DEFAULT.debug(
                        scope.simpleClassName(),
                        "Failed to start calverel (clips) download service",
                        exception
                    )
                    model.calverelDownloadStarted = false
                }
            } else {
                model.calverelDownloadServiceApi.restartDownloads(context)
            }
        }
    }
}
