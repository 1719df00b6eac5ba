/*
 * Forwards TrackingListener calls to a Segment Analytics client that the constructor builds from
 * the given context, with lifecycle tracking enabled, and registers as Segment's singleton. Event
 * properties are copied into Segment's own Properties type before tracking.
 */
package app.analytics2

import com.segment.analytics.Properties as SegmentProperties

import app.analytics.model.AnalyticUser
import app.analytics.model.Screen

import com.segment.analytics.Analytics
import com.segment.analytics.Traits

import events.AnalyticEvent

import io.moj.mobile.android.fleet.analytics.data.Properties

import org.apache.commons.lang3.StringUtils

import tracking.TrackingListener

class SegmentAnalytics(
    params: SegmentAnalyticParams,
): TrackingListener<SegmentAnalyticParams> {

    /**
     * Built during construction, so the client and Segment's global instance exist as soon as this
     * listener does.
     */
    val analytics = Analytics.Builder(params.applicationContext, "YOUR_SEGMENT_WRITE_KEY")
        .trackApplicationLifecycleEvents()
        .build()
        .also { Analytics.setSingletonInstance(it) }

    override fun reset() {
        analytics.reset()
    }

    override fun onScreen(screen: Screen) {
        analytics.screen(screen.name)
    }

    override fun onEvent(trackable: AnalyticEvent, properties: Properties) {
        // Events with a null, empty or whitespace-only name are dropped without tracking anything.
        trackable.name?.takeUnless { StringUtils.isBlank(it) }?.let { name ->
            analytics.track(name, properties.toSegmentProperties())
        }
    }

    override fun identify(user: AnalyticUser) {
        val traits = Traits()
        traits.putName(user.name)
        traits.putEmail(user.email)
        traits.putAll(user.properties)
        analytics.identify(user.userId, traits, null)
    }


}

/**
 * Copies every key-value pair into a new Segment Properties object.
 */
private fun Properties.toSegmentProperties(): SegmentProperties {
    return SegmentProperties().also { segmentProperties ->
        this.forEach { (key, value) ->
            segmentProperties.putValue(key, value)
        }
    }
}
