package alerts.details

import alerts.cards.AlertCardBuilders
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
    /**
     * The third alert card is a fixed string value in place of the vehicle state.
     */
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        val alertCards = listOf(
            AlertCardBuilders.buildTimelineCard(dto.timeline, resourceManager, stringPlaceholder),
            AlertCardBuilders.buildTextCard(
                dto,
                2131231159,
                stringPlaceholder,
                SpeedUnitFormatter.format(dto.timeline.riskSeverity)
            ),
            FleetScreenState.ValueState(resourceManager.getString(2132017374)),
        )

        val detailsCards = listOf(
            // Blank or missing labels fall back to the placeholder
            FleetScreenState.IconTextState(
                2132018982,
                dto.vehicleInfo?.label?.takeIf { !it.isBlank() } ?: stringPlaceholder
            ),
            AlertCardBuilders.buildVehicleInfoCard(dto.vehicleInfo, numericPlaceholder),
            AlertCardBuilders.buildDriverCard(dto.driverInfo, stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, detailsCards)
    }
}
