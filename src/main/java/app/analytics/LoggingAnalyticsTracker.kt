/*
 * Writes each analytics call (events with their properties, screens, user identification and
 * resets) as a fine-level log line under the analytics tag. Nothing is sent elsewhere and no state
 * is kept.
 */
package app.analytics

import events.AnalyticEvent
import app.analytics.model.AnalyticUser
import app.analytics.model.Screen
import io.moj.mobile.android.fleet.analytics.data.Properties
import logging.AppLogger
import tracking.TrackingListener

class LoggingAnalyticsTracker : TrackingListener<Any> {
    /**
     * Logs only.
     */
    override fun onEvent(event: AnalyticEvent, properties: Properties) {
        AppLogger.logFine(AppLogger.analyticsTag, "Event track, key: ${event.name} properties: $properties", null)
    }

    override fun reset() {
        AppLogger.logFine(AppLogger.analyticsTag, "Analytic reset was invoked", null)
    }

    override fun onScreen(screen: Screen) {
        AppLogger.logFine(AppLogger.analyticsTag, "Screen track, key: ${screen.name}", null)
    }

    override fun identify(user: AnalyticUser) {
        // The user is rendered through its toString, so whatever that prints ends up in the log.
        AppLogger.logFine(AppLogger.analyticsTag, "Identify called for the user: $user", null)
    }
}
