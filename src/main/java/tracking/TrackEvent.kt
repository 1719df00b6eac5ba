package tracking

import events.AnalyticEvent

/** Sends [event] with no properties to this tracker. */
fun TrackingListener<*>.trackEvent(event: AnalyticEvent) = onEvent(event)
