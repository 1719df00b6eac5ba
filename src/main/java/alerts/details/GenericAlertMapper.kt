/*
 * Builds admin alert details for any alert DTO without checking its timeline type. The top list
 * holds the timeline text, a title with a fixed first resource id and a fixed color resource, and
 * the vehicle image. The details list holds vehicle name and driver name. Missing values are
 * filled by the placeholders given at construction.
 */
package alerts.details

import app.alerts.mapper.toAlertTimelineText
import app.alerts.mapper.toAlertTitleText
import app.alerts.mapper.toDriverNameText
import app.alerts.mapper.toVehicleImageText
import app.alerts.mapper.toVehicleNameText
import app.resources.ResourceTextSource
import fleet.model.AdminAlertDetails
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO

/**
 * Generic alert details mapper
 */
class GenericAlertMapper(
    private val resourceManager: ResourceTextSource,
    private val stringPlaceholder: String,
    private val numericPlaceholder: String
) : AlertDetailsMapper<AlertDetailsDTO> {
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        val alertCards = listOf(
            dto.timeline.toAlertTimelineText(resourceManager, stringPlaceholder),
            dto.toAlertTitleText(2131231022, stringPlaceholder, 2131099838),
            dto.vehicleInfo.toVehicleImageText()
        )

        val vehicleAndDriverCard = listOf(
            dto.vehicleInfo.toVehicleNameText(numericPlaceholder),
            dto.driverInfo.toDriverNameText(stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, vehicleAndDriverCard)
    }
}
