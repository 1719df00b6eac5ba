package alerts.details

import alerts.cards.AlertCardBuilders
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
    /**
     * Three alert cards: timeline, text and vehicle state; the details list holds vehicle info,
     * then driver.
     */
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        val builders = AlertCardBuilders
        val alertCards = listOf(
            builders.buildTimelineCard(dto.timeline, resourceManager, stringPlaceholder),
            builders.buildTextCard(
                dto,
                2131231022,
                stringPlaceholder,
                2131099838
            ),
            builders.buildVehicleStateCard(dto.vehicleInfo)
        )

        // Vehicle info comes before driver, and that is the order the details list shows.
        val vehicleAndDriverCard = listOf(
            builders.buildVehicleInfoCard(dto.vehicleInfo, numericPlaceholder),
            builders.buildDriverCard(dto.driverInfo, stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, vehicleAndDriverCard)
    }
}
