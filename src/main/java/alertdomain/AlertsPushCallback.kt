package alertdomain

/**
 * Data of the alerts push observer: nothing beyond the activity itself is asked for.
 */
object AlertsPushCallback
