package app.navigation2

import io.moj.mobile.android.fleet.App
import logging.AppLogger

/**
 * Logs uncaught exceptions, then passes them on to the previously installed handler.
 */
class CrashHandler(
    private val app: App,
    private val default: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    /**
     * The log call runs before delegation, because the previous handler usually ends the process
     * and anything after it may never run.
     */
    override fun uncaughtException(thread: Thread, e: Throwable) {
        AppLogger.logSevere(tag = AppLogger.uncaughtCrashTag, message = "Uncaught exception", throwable = e)
        // With no earlier handler installed, the exception is only logged and nothing further
        // happens here.
        default?.uncaughtException(thread, e)
    }
}
