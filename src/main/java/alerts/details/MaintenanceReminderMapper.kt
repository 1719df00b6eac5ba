/*
 * Builds admin alert details for maintenance reminder timelines and throws
 * IllegalArgumentException for any other type. The top list holds timeline text, title and vehicle
 * image. The lower list holds only the driver name, with no vehicle name card. The constructor
 * takes the numeric placeholder before the string placeholder, the reverse of the other mappers,
 * so positional arguments must follow that order.
 */
package alerts.details

import app.alerts.mapper.toAlertTimelineText
import app.alerts.mapper.toAlertTitleText
import app.alerts.mapper.toDriverNameText
import app.alerts.mapper.toVehicleImageText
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
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        val timeline = dto.timeline
        if (timeline.timelineType != TimelineType.MAINTENANCE_REMINDER) {
            throw IllegalArgumentException("Wrong timeline type, MAINTENANCE_REMINDER type expected")
        }
        val alertCards = listOf(
            timeline.toAlertTimelineText(resourceManager, stringPlaceholder),
            dto.toAlertTitleText(2131231025, stringPlaceholder, 2131099838),
            dto.vehicleInfo.toVehicleImageText()
        )

        val vehicleAndDriverCard = listOf(
            dto.driverInfo.toDriverNameText(stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, vehicleAndDriverCard)
    }
}
