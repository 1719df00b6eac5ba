package logging

import java.util.logging.Level

/**
 * Destination for structured log events.
 *
 * Register instances via [AppLogger.LoggerCompanion.addSink].
 */
interface LogSink {
    /**
     * Called once when the sink is registered via [AppLogger.LoggerCompanion.addSink].
     */
    fun onAttach()

    /**
     * Deliver a single log event to this sink.
     */
    fun publish(level: Level, tag: String, message: String, throwable: Throwable?)

    /**
     * Counterpart of onAttach; called when [AppLogger.LoggerCompanion.resetSinks] drops the sink.
     */
    fun onDetach()
}
