/*
 * Builds a TimelineEntity from one API timeline record, copying scalar fields and rebuilding each
 * nested part as its alerts-library model only when that part is present, so a missing part stays
 * null rather than becoming an empty object.
 */
package feature.alerts.mapper

import api.model.ApiTimeline
import app.alerts.timeline.AlertTimelineBase
import app.alerts.timeline.TimelineEntity
import app.util.mapping.ForwardMapper
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineActor
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineLocation
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineObject
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineOrigin
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineResult
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertTimelineTarget
import io.moj.mobile.android.fleet.library.alertsApi.model.TimelineType

/**
 * Converts [ApiTimeline] to [TimelineEntity].
 */
class AlertTimelineMapper : ForwardMapper<ApiTimeline, TimelineEntity> {
    override fun mapTo(item: ApiTimeline): TimelineEntity {
        return item.run {
            // timelineType is matched against each TimelineType key; a null value or a key no
            // constant has gives null, not an error.
            TimelineEntity(
                id = id,
                type = type,
                timelineType = timelineType?.let { t -> TimelineType.values().firstOrNull { it.key == t } },
                name = name,
                summary = summary,
                actor = actor?.run { AlertTimelineActor(id, latitude, longitude, altitude, name) },
                location = location?.run {
                    // A null radius becomes 0.0; every other location field, and the other nested
                    // parts, pass their values through unchanged.
                    AlertTimelineLocation(id, latitude, longitude, radius ?: 0.0, name)
                },
                origin = origin?.run { AlertTimelineOrigin(id, latitude, longitude, altitude, type, name) },
                target = target?.run {
                    // The target's attributedTo is mapped one level further, to an
                    // AlertTimelineBase of its id, type and name, or null if absent.
                    AlertTimelineTarget(
                        id, latitude, longitude, altitude,
                        attributedTo?.let { a -> AlertTimelineBase(a.id, a.type, a.name) },
                        type, name
                    )
                },
                `object` = `object`?.run {
                    // The constructor arguments are positional, so their order must follow
                    // AlertTimelineObject's parameter order.
                    AlertTimelineObject(id, summary, href, value, unit, type, name)
                },
                result = result?.run { AlertTimelineResult(id, href, type, name) },
                icon = icon?.let { AlertTimelineBase(it.id, it.type, it.name) },
                startTime = startTime,
                published = published,
                driverScore = driverScore,
                averageDriverScore = averageDriverScore
            )
        }
    }
}
