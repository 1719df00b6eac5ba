package app.alerts

import alerts.items.ListItem
import app.alerts.timeline.TimelineEntity
import app.datetime.DateFormatter
import app.resources.ResourceTextSource
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import java.text.SimpleDateFormat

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
    fun toTimeline(timelineEntity: TimelineEntity): AlertDetailsDTO.AlertTimeline {
        return AlertDetailsDTO.AlertTimeline(
            id = timelineEntity.id,
            type = timelineEntity.type,
            timelineType = timelineEntity.timelineType,
            name = timelineEntity.name,
            summary = timelineEntity.summary,
            actor = timelineEntity.actor,
            location = timelineEntity.location,
            origin = timelineEntity.origin,
            `object` = timelineEntity.`object`,
            riskSeverity = timelineEntity.riskSeverity,
            published = DateFormatter.parseDate(timelineEntity.published),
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
            .map { it.getVehicleName() }
            .firstOrNull()

        return queriedVehicle ?: resourceManager.getString(R.string.pending_member)
    }

    /**
     * One row per loaded timeline, in the page's order, with the details the alert screen opens.
     */
    fun mapUi(alerts: Alerts): List<ListItem> = alerts.timelines.map { item ->
        val vehicle = alerts.fleetVehicleInfo.firstOrNull { it.id == item.fleetVehicleId }
        val driver = alerts.eldaVexInfo.firstOrNull { it.id == item.eldaVexId }
        val timeline = toTimeline(item.timeline)
        val details = AlertDetailsDTO(
            timeline,
            item.fleetId?.let { AlertDetailsDTO.FleetInfo(it, alerts.fleetNames[it]) },
            driver?.let { AlertDetailsDTO.DriverInfo(it.id, it.firstName, it.lastName) },
            vehicle?.let { AlertDetailsDTO.VehicleInfo(it.id, it.make, it.model, it.year, it.licensePlate, it.vehicleImageUrl, it.name, it.diagnosticCodes) },
            item.calverelClipId,
        )
        AlertVO(
            id = item.id ?: item.timeline.id,
            alertTitle = item.timeline.name,
            alertSubtitle = item.timeline.summary,
            riskSeverity = item.timeline.riskSeverity,
            vehicleURL = vehicle?.vehicleImageUrl,
            vehicleName = item.fleetVehicleId?.let { findVehicleName(it, alerts.fleetVehicleInfo) }
                ?: resourceManager.getString(R.string.pending_member),
            timelineDate = timeline.published?.let { SimpleDateFormat(dateFormat).format(it) },
            timelineTime = timeline.published?.let { SimpleDateFormat("hh:mm a").format(it) },
            _isRead = item.isRead,
            alertDetailsDTO = details,
        )
    }
}
