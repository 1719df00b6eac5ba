package alerts.details

import alerts.cards.AlertCardBuilders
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
        val builders = AlertCardBuilders
        val alertCards = listOf(
            builders.buildTimelineCard(dto.timeline, resourceManager, stringPlaceholder),
            builders.buildTextCard(
                dto,
                2131231095,
                stringPlaceholder,
                SpeedUnitFormatter.format(dto.timeline.riskSeverity)
            ),
            builders.buildVehicleStateCard(dto.vehicleInfo)
        )

        // A present name is formatted into a template; a missing one falls back to
        // numericPlaceholder, not stringPlaceholder.
        val detailsCards = listOf(
            FleetScreenState.IconTextState(
                2132017362,
                dto.timeline.timelineObject?.name
                    ?.let { resourceManager.formatString(2132017363, it) }
                    ?: numericPlaceholder
            ),
            builders.buildVehicleInfoCard(dto.vehicleInfo, numericPlaceholder),
            builders.buildDriverCard(dto.driverInfo, stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, detailsCards)
    }
}
