package alerts.details

import alerts.cards.AlertCardBuilders
import app.resources.ResourceTextSource
import com.google.android.gms.maps.model.LatLng
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import kotlin.Pair

/**
 * Mapper for alerts shown with a vehicle marker of a given shape
 */
class PairAlertMapper(
    private val resourceManager: ResourceTextSource,
    private val stringPlaceholder: String,
    private val numericPlaceholder: String
) : AlertDetailsMapper<Pair<AlertDetailsDTO, FleetScreenState.MarkerState2.MarkerShape>> {
    /**
     * The pair carries the alert and the marker shape applied to its map marker.
     */
    override suspend fun buildContent(
        dto: Pair<AlertDetailsDTO, FleetScreenState.MarkerState2.MarkerShape>
    ): AdminAlertDetails {
        val alertDetails = dto.first
        val markerStyle = dto.second
        // A null position is passed to the marker as is when either coordinate is missing.
        val position = alertDetails.timeline.takeIf {
            it.actor?.latitude != null && it.actor?.longitude != null
        }?.let {
            LatLng(it.actor!!.latitude!!.toDouble(), it.actor!!.longitude!!.toDouble())
        }

        val alertCards = listOf(
            AlertCardBuilders.buildTimelineCard(
                alertDetails.timeline,
                resourceManager,
                stringPlaceholder
            ),
            AlertCardBuilders.buildTextCard(
                alertDetails,
                2131231102,
                stringPlaceholder,
                2131099838
            ),
            FleetScreenState.MarkerState2(
                position = position,
                marker = FleetScreenState.MarkerState2.MarkerStyle.VehicleMarkerStyle(
                    imageDrawableId = 2131100274,
                    vehicleIcon = AlertCardBuilders.vehicleIcon(alertDetails.vehicleInfo)
                ),
                shape = markerStyle
            )
        )

        // Only vehicle info and driver appear in the details list; no location card is added.
        val detailsCards = listOf(
            AlertCardBuilders.buildVehicleInfoCard(
                alertDetails.vehicleInfo,
                numericPlaceholder
            ),
            AlertCardBuilders.buildDriverCard(alertDetails.driverInfo, stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, detailsCards)
    }
}
