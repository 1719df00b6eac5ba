/*
 * Builds admin alert details for any alert DTO without checking its timeline type. The top list
 * holds the timeline text, a title whose color comes from SpeedUnitFormatter.colorRes applied to
 * the risk severity, and the vehicle image. The details list holds vehicle name and driver name.
 * Compared with GenericAlertMapper, only the title's first resource id differs and its color is
 * derived rather than fixed.
 */
package alerts.details

import app.alerts.mapper.toAlertTimelineText
import app.alerts.mapper.toAlertTitleText
import app.alerts.mapper.toDriverNameText
import app.alerts.mapper.toVehicleImageText
import app.alerts.mapper.toVehicleNameText
import app.resources.ResourceTextSource
import app.units.SpeedUnitFormatter
import fleet.model.AdminAlertDetails
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO

/**
 * Generic alert details mapper with a text card colored by the timeline's risk severity
 */
class TimelineAlertMapper(
    private val resourceManager: ResourceTextSource,
    private val stringPlaceholder: String,
    private val numericPlaceholder: String
) : AlertDetailsMapper<AlertDetailsDTO> {
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        val alertCards = listOf(
            dto.timeline.toAlertTimelineText(resourceManager, stringPlaceholder),
            dto.toAlertTitleText(2131231034, stringPlaceholder, SpeedUnitFormatter.colorRes(dto.timeline.riskSeverity)),
            dto.vehicleInfo.toVehicleImageText()
        )

        val vehicleAndDriverCard = listOf(
            dto.vehicleInfo.toVehicleNameText(numericPlaceholder),
            dto.driverInfo.toDriverNameText(stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, vehicleAndDriverCard)
    }
}
