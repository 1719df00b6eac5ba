package debug.mode

/**
 * The debug-logging switch: on, the app logs to a file as well and shows a notification that opens
 * the log files; the setting is kept in preferences.
 */
interface LoggerFeatureBootstrapper {
    fun isDebugEnabled(): Boolean

    fun setDebugEnabled(isEnabled: Boolean)

    /** Sets the log sinks and the notification up from the stored setting. */
    fun refreshDebugState()
}
