package logging

import java.util.logging.Level

/**
 * Core logging implementation for the app.
 * Provides structured logging using Strings for messages and tags,
 * and java.util.logging.Level for log severity.
 *
 * To add a new logging backend, implement [LogSink] and call [LoggerCompanion.addSink].
 */
open class AppLogger private constructor() {

    /**
     * Common tag constants.
     */
    val analyticsTag = "Analytics"
    /**
     * These constants are instance properties, so callers reach them through the companion.
     */
    val networkTag = "Network"
    val activityLifecycleTag = "ActivityLifecycle"
    val fragmentLifecycleTag = "FragmentLifecycle"
    val uncaughtCrashTag = "UncaughtCrash"

    /**
     * All access synchronizes on this list; dispatch iterates over a copy taken under the lock, so
     * sinks may be added or reset while logging is in progress.
     */
    val sinks = ArrayList<LogSink>(2)

    /**
     * Dispatch a log event to all registered sinks.
     */
    fun dispatch(level: Level, tag: String, message: String, throwable: Throwable?) {
        // Sinks run in registration order on the caller's thread; a sink that throws stops
        // delivery to the sinks after it.
        val snapshot = synchronized(sinks) { sinks.toList() }
        for (sink in snapshot) sink.publish(level, tag, message, throwable)
    }

    /**
     * The companion object is itself the single AppLogger instance, so its logging functions share
     * the one sinks list.
     */
    companion object LoggerCompanion : AppLogger() {

        /**
         * Call [LogSink.onAttach] and register the sink.
         */
        fun addSink(sink: LogSink) {
            // onAttach runs under the lock before the sink joins the list, so a sink never
            // receives events before it is attached.
            synchronized(sinks) {
                sink.onAttach()
                sinks += sink
            }
        }

        /**
         * Call [LogSink.onDetach] on every registered sink and drop them all.
         */
        fun resetSinks() {
            synchronized(sinks) {
                sinks.forEach { it.onDetach() }
                sinks.clear()
            }
        }

        /**
         * Log a fine message (detailed debug information).
         *
         * @param tag Component or feature area for filtering
         * @param message The log message
         * @param throwable Optional exception to log
         */
        fun logFine(tag: String, message: String, throwable: Throwable?) {
            dispatch(Level.FINE, tag, message, throwable)
        }

        /**
         * Log a severe error.
         *
         * @param tag Component or feature area for filtering
         * @param message Error message
         * @param throwable Optional exception to log
         */
        fun logSevere(tag: String, message: String, throwable: Throwable?) {
            dispatch(Level.SEVERE, tag, message, throwable)
        }

        /**
         * Log an informational message.
         *
         * @param tag Component or feature area for filtering
         * @param message Info message
         */
        fun logInfo(tag: String, message: String) {
            dispatch(Level.INFO, tag, message, null)
        }

        /**
         * Log a warning exception with the message "Warning".
         *
         * @param tag Component or feature area for filtering
         * @param exception The warning exception
         */
        fun logWarningException(tag: String, exception: Exception) {
            // The fixed text "Warning" replaces a message, so the exception carries all the
            // detail.
            dispatch(Level.WARNING, tag, "Warning", exception)
        }

        /**
         * Log a warning.
         *
         * @param tag Component or feature area for filtering
         * @param message The warning message
         * @param throwable Optional exception to log
         */
        fun logWarning(tag: String, message: String, throwable: Throwable?) {
            dispatch(Level.WARNING, tag, message, throwable)
        }

        /** The shared logger, for callers that name the instance. */
        val DEFAULT: LoggerCompanion get() = this

        /* Short forms used across the app: d/debug/log = fine, i/info = info, warn = warning, error = severe. */
        fun d(tag: String, message: String, throwable: Throwable? = null) = logFine(tag, message, throwable)

        fun debug(tag: String, message: String, throwable: Throwable? = null) = logFine(tag, message, throwable)

        fun log(tag: String, message: String, throwable: Throwable? = null) = logFine(tag, message, throwable)

        fun i(tag: String, message: String, throwable: Throwable? = null) = dispatch(Level.INFO, tag, message, throwable)

        fun info(tag: String, message: String, throwable: Throwable? = null) = dispatch(Level.INFO, tag, message, throwable)

        fun warn(tag: String, message: String, throwable: Throwable? = null) = logWarning(tag, message, throwable)

        fun error(tag: String, message: String, throwable: Throwable? = null) = logSevere(tag, message, throwable)

        fun error(tag: String, throwable: Throwable) = logSevere(tag, throwable.message.orEmpty(), throwable)
    }
}
