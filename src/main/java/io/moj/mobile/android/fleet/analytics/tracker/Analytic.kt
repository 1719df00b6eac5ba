package io.moj.mobile.android.fleet.analytics.tracker

import utils.CoroutineUtils
import events.AnalyticEvent
import io.moj.mobile.android.fleet.analytics.data.Properties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.analytics.model.AnalyticUser
import app.analytics.model.Screen
import tracking.TrackingListener

/**
 * Fans each call out to every listener in analytics, in list order.
 */
object Analytic: TrackingListener<Any> {

    /**
     * Must be assigned before any call; until then the check calls below throw
     * IllegalStateException.
     */
    lateinit var analytics: List<TrackingListener<*>>

    /**
     * Builds the event on the IO dispatcher; block runs once per listener, so side effects in it
     * repeat and each listener gets its own event; a null event is not sent. Lacks the initialization check, so a failure
     * surfaces inside the coroutine instead of at the call site.
     */
    fun trackIO(coroutineScope: CoroutineScope, block: suspend () -> AnalyticEvent?) {
        // A single empty Properties instance is shared by every listener.
        val properties = Properties()
        CoroutineUtils.launch(
            coroutineScope,
            Dispatchers.IO,
            block = {
                analytics.forEach { listener -> block.invoke()?.let { listener.onEvent(it, properties) } }
            }
        )
    }

    override fun onEvent(event: AnalyticEvent, properties: Properties) {
        check(::analytics.isInitialized) { "Analytic is not initialized! initializeAnalytic method should be invoked before using analytic." }
        analytics.forEach { it.onEvent(event, properties) }
    }

    override fun reset() {
        check(::analytics.isInitialized) { "Analytic is not initialized! initializeAnalytic method should be invoked before using analytic." }
        analytics.forEach { it.reset() }
    }

    override fun onScreen(screen: Screen) {
        check(::analytics.isInitialized) { "Analytic is not initialized! initializeAnalytic method should be invoked before using analytic." }
        analytics.forEach { it.onScreen(screen) }
    }

    override fun identify(user: AnalyticUser) {
        check(::analytics.isInitialized) { "Analytic is not initialized! initializeAnalytic method should be invoked before using analytic." }
        analytics.forEach { it.identify(user) }
    }
}
