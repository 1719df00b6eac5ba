package alerts.details

import alerts.cards.AlertCardBuilders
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
    /**
     * The text card value comes from the timeline's risk severity through SpeedUnitFormatter.
     */
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        val alertCards = listOf(
            AlertCardBuilders.buildTimelineCard(
                dto.timeline,
                resourceManager,
                stringPlaceholder
            ),
            AlertCardBuilders.buildTextCard(
                dto,
                2131231034,
                stringPlaceholder,
                SpeedUnitFormatter.format(dto.timeline.riskSeverity)
            ),
            AlertCardBuilders.buildVehicleStateCard(dto.vehicleInfo)
        )

        // Details list: vehicle info, then driver, with placeholders filling missing fields.
        val vehicleAndDriverCard = listOf(
            AlertCardBuilders.buildVehicleInfoCard(dto.vehicleInfo, numericPlaceholder),
            AlertCardBuilders.buildDriverCard(dto.driverInfo, stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, vehicleAndDriverCard)
    }
}
