package alerts.details

import alerts.cards.AlertCardBuilders
import app.resources.ResourceTextSource
import fleet.model.AdminAlertDetails
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import io.moj.mobile.android.fleet.library.alertsApi.model.TimelineType

/**
 * Mapper for maintenance alerts
 */
class MaintenanceReminderMapper(
    private val resourceManager: ResourceTextSource,
    numericPlaceholder: String,
    private val stringPlaceholder: String
) : AlertDetailsMapper<AlertDetailsDTO> {
    /**
     * Any timeline type other than MAINTENANCE_REMINDER throws IllegalArgumentException.
     */
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        val timeline = dto.timeline
        if (timeline.timelineType != TimelineType.MAINTENANCE_REMINDER) {
            throw IllegalArgumentException("Wrong timeline type, MAINTENANCE_REMINDER type expected")
        }
        val alertCards = listOf(
            AlertCardBuilders.buildTimelineCard(timeline, resourceManager, stringPlaceholder),
            AlertCardBuilders.buildTextCard(
                dto,
                2131231025,
                stringPlaceholder,
                2131099838
            ),
            AlertCardBuilders.buildVehicleStateCard(dto.vehicleInfo)
        )

        // Only the driver card is shown; numericPlaceholder is taken but never kept.
        val vehicleAndDriverCard = listOf(
            AlertCardBuilders.buildDriverCard(dto.driverInfo, stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, vehicleAndDriverCard)
    }
}
