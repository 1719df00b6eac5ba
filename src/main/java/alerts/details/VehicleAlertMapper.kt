/*
 * Builds admin alert details whose title is colored by the timeline's risk severity and whose top
 * list ends with a value card holding a fixed string resource. The details list starts with an
 * icon-text card showing the vehicle's make-model-year string, followed by vehicle name and driver
 * name.
 */
package alerts.details

import app.alerts.mapper.toAlertTimelineText
import app.alerts.mapper.toAlertTitleText
import app.alerts.mapper.toDriverNameText
import app.alerts.mapper.toVehicleNameText
import app.resources.ResourceTextSource
import app.units.SpeedUnitFormatter
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO

/**
 * Mapper for alerts with a fixed vehicle value card and the vehicle's label
 */
class VehicleAlertMapper(
    private val resourceManager: ResourceTextSource,
    private val stringPlaceholder: String,
    private val numericPlaceholder: String
) : AlertDetailsMapper<AlertDetailsDTO> {
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        val alertCards = listOf(
            dto.timeline.toAlertTimelineText(resourceManager, stringPlaceholder),
            dto.toAlertTitleText(2131231159, stringPlaceholder, SpeedUnitFormatter.colorRes(dto.timeline.riskSeverity)),
            FleetScreenState.ValueState(resourceManager.getString(2132017374)),
        )

        // vehicleInfo is read with ?. here, so a null vehicle info also yields the placeholder.
        // The same value is passed unchanged to toVehicleNameText.
        val detailsCards = listOf(
            // Blank or missing labels fall back to the placeholder
            FleetScreenState.IconTextState(
                2132018982,
                dto.vehicleInfo?.makeModelYearString?.takeIf { !it.isBlank() } ?: stringPlaceholder
            ),
            dto.vehicleInfo.toVehicleNameText(numericPlaceholder),
            dto.driverInfo.toDriverNameText(stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, detailsCards)
    }
}
