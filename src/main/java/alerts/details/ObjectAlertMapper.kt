/*
 * Builds admin alert details for alerts about a timeline object, with the title colored by the
 * timeline's risk severity. The details list starts with a card whose text is the object's name
 * formatted through a string resource. Vehicle name and driver name follow.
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
import fleet.model.FleetScreenState
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO

/**
 * Mapper for alerts about a named timeline object
 */
class ObjectAlertMapper(
    private val resourceManager: ResourceTextSource,
    private val stringPlaceholder: String,
    private val numericPlaceholder: String
) : AlertDetailsMapper<AlertDetailsDTO> {
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        val alertCards = listOf(
            dto.timeline.toAlertTimelineText(resourceManager, stringPlaceholder),
            dto.toAlertTitleText(2131231095, stringPlaceholder, SpeedUnitFormatter.colorRes(dto.timeline.riskSeverity)),
            dto.vehicleInfo.toVehicleImageText()
        )

        val detailsCards = listOf(
            FleetScreenState.IconTextState(
                2132017362,
                dto.timeline.`object`?.name
                    ?.let { resourceManager.formatString(2132017363, it) }
                    ?: numericPlaceholder
            ),
            dto.vehicleInfo.toVehicleNameText(numericPlaceholder),
            dto.driverInfo.toDriverNameText(stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, detailsCards)
    }
}
