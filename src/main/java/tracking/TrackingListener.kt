/*
 * Analytics sink contract for events, screens, user identity and reset; the extension sends an
 * event with a newly created Properties instance.
 */
package tracking

import events.AnalyticEvent
import app.analytics.model.AnalyticUser
import app.analytics.model.Screen
import io.moj.mobile.android.fleet.analytics.data.Properties

interface TrackingListener<T> {
  fun onEvent(event: AnalyticEvent, properties: Properties)
  fun reset()
  fun onScreen(screen: Screen)
  fun identify(user: AnalyticUser)
}

public fun <T> TrackingListener<T>.onEvent(event: AnalyticEvent): Unit =
  onEvent(event, properties = Properties())
