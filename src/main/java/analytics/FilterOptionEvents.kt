package analytics

import events.AnalyticEvent
import io.moj.mobile.android.fleet.analytics.data.event.Event

/**
 * The map filter's marker choice (Driver or Vehicle) for the en-route group, as a tap event named
 * after the group's own tap event.
 */
class FilterEnRouteEvent(val option: String) : AnalyticEvent {
    override fun getName(): String = "${Event.MAP_FILTER_ENROUTE_TAPPED.eventName}_$option"
}

/**
 * The same for the parked group.
 */
class FilterParkedEvent(val option: String) : AnalyticEvent {
    override fun getName(): String = "${Event.MAP_FILTER_PARKED_TAPPED.eventName}_$option"
}
