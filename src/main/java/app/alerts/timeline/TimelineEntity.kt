/*
 * Models one alert timeline entry: a required id plus optional fields for the entry's kind, text,
 * actor, location, origin, target, object, result, icon, times and driver scores. Risk severity is
 * not stored. It is worked out on every read by lowercasing the icon's name under Locale.ROOT, so
 * "WARNING" gives MEDIUM, "Alert" gives HIGH, and a missing icon or name gives UNKNOWN. toString
 * writes each field in declaration order.
 */
package app.alerts.timeline

import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineActor
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineLocation
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineObject
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineOrigin
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineResult
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineTarget
import io.moj.mobile.android.fleet.library.alertsApi.model.TimelineType
import java.util.Locale

/**
 * Only id is non-null, and every other field defaults to null, so an entity can be built from an
 * id alone. riskSeverity is declared in the body, so the generated equals, hashCode and copy
 * ignore it.
 */
data class TimelineEntity(
    val id: String,
    val type: String? = null,
    val timelineType: TimelineType? = null,
    val name: String? = null,
    val summary: String? = null,
    val actor: AlertTimelineActor? = null,
    val location: AlertTimelineLocation? = null,
    val origin: AlertTimelineOrigin? = null,
    val target: AlertTimelineTarget? = null,
    val `object`: AlertTimelineObject? = null,
    val result: AlertTimelineResult? = null,
    val icon: AlertTimelineBase? = null,
    val startTime: String? = null,
    val published: String? = null,
    val driverScore: Double? = null,
    val averageDriverScore: Double? = null
) {
    /**
     * The RiskSeverity derived from the icon's name.
     */
    val riskSeverity: RiskSeverity
        get() = when(icon?.name?.lowercase(Locale.ROOT) ?: "") {
            "alert" -> RiskSeverity.HIGH
            "warning" -> RiskSeverity.MEDIUM
            else -> RiskSeverity.UNKNOWN
        }

    /**
     * Nested values print through their own toString, so an icon named Alert appears as
     * icon=AlertTimelineBase(id=null, type=null, name=Alert), and null fields print as null.
     */
    override fun toString(): String {
        return StringBuilder("TimelineEntity(").apply {
            append("id=", id, ", ")
            append("type=", type, ", ")
            append("timelineType=", timelineType, ", ")
            append("name=", name, ", ")
            append("summary=", summary, ", ")
            append("actor=", actor, ", ")
            append("location=", location, ", ")
            append("origin=", origin, ", ")
            append("target=", target, ", ")
            // The backquoted property is printed under the plain label object=.
            append("object=", `object`, ", ")
            append("result=", result, ", ")
            append("icon=", icon, ", ")
            append("startTime=", startTime, ", ")
            append("published=", published, ", ")
            append("driverScore=", driverScore, ", ")
            append("averageDriverScore=", averageDriverScore)
        }.append(")").toString()
    }
}
