package app.alerts

import app.alerts.timeline.AlertTimelineEntity
import app.datetime.DateFormatter
import app.resources.ResourceTextSource
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO

/**
 * Maps alert timeline entities to DTOs and resolves vehicle names for alerts.
 *
 * @property resourceManager Source of localized strings
 * @property dateFormat The pattern of the requested date
 */
class AlertMapper(
    private val resourceManager: ResourceTextSource,
    private val dateFormat: String,
    private val userMeasurementUnit: UserMeasurementUnit
) {
    /**
     * Both driverScore and averageDriverScore take the entity's averageDriverScore, so the two
     * fields always carry the same value.
     */
    fun toTimeline(timelineEntity: AlertTimelineEntity): AlertDetailsDTO.AlertTimeline {
        return AlertDetailsDTO.AlertTimeline(
            id = timelineEntity.id,
            type = timelineEntity.type,
            timelineType = timelineEntity.timelineType,
            name = timelineEntity.name,
            summary = timelineEntity.summary,
            actor = timelineEntity.actor,
            location = timelineEntity.location,
            origin = timelineEntity.origin,
            timelineObject = timelineEntity.timelineObject,
            riskSeverity = timelineEntity.riskSeverity,
            published = DateFormatter.toDate(timelineEntity.published),
            driverScore = timelineEntity.averageDriverScore,
            averageDriverScore = timelineEntity.averageDriverScore
        )
    }

    /**
     * Returns the name of the first vehicle in [vehicles] whose id matches [vehicleId],
     * or the pending-member string from resources when none matches.
     *
     * @param vehicleId The id of the vehicle which is associated with the alert
     * @param vehicles The vehicles to search
     */
    fun findVehicleName(vehicleId: String, vehicles: List<Alerts.FleetVehicleInfo>): String {
        // Only the first vehicle with a matching id is used; a match whose vehicleName is null
        // also falls back to the pending-member string.
        val queriedVehicle = vehicles
            .filter { it.id == vehicleId }
            .map { it.vehicleName }
            .firstOrNull()

        return queriedVehicle ?: resourceManager.getString(R.string.pending_member)
    }

}
