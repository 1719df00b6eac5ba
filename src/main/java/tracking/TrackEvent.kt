package tracking

import events.AnalyticEvent

/** Sends [event] with no properties to this tracker. */
fun TrackingListener<*>.trackEvent(event: AnalyticEvent) = onEvent(event)

/** Sends [event] to [tracker] when there is one. */
@JvmName("trackEventIfAny")
fun trackEvent(tracker: TrackingListener<*>, event: AnalyticEvent?) {
    if (event != null) tracker.trackEvent(event)
}
