/*
 * Builds admin alert details from a pair holding an alert DTO and an optional marker shape. Where
 * other mappers put a vehicle image, the top list ends with a map marker at the actor's position.
 * The marker is drawn as a vehicle marker with a fixed background color, uses the vehicle's image
 * as its icon and takes the given shape. The details list holds vehicle name and driver name.
 */
package alerts.details

import app.alerts.mapper.toAlertTimelineText
import app.alerts.mapper.toAlertTitleText
import app.alerts.mapper.toDriverNameText
import app.alerts.mapper.toVehicleImage
import app.alerts.mapper.toVehicleNameText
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
) : AlertDetailsMapper<Pair<AlertDetailsDTO, FleetScreenState.MarkerState.MarkerShape?>> {
    override suspend fun buildContent(
        dto: Pair<AlertDetailsDTO, FleetScreenState.MarkerState.MarkerShape?>
    ): AdminAlertDetails {
        val alertDetails = dto.first
        // May be null; it is passed straight through as the marker's shape.
        val markerStyle = dto.second
        // The position is null unless the actor and both coordinates exist, which the !!
        // assertions depend on. A null position is handed to MarkerState as is.
        val position = alertDetails.timeline.takeIf {
            it.actor?.latitude != null && it.actor?.longitude != null
        }?.let {
            LatLng(it.actor!!.latitude!!.toDouble(), it.actor!!.longitude!!.toDouble())
        }

        val alertCards = listOf(
            alertDetails.timeline.toAlertTimelineText(resourceManager, stringPlaceholder),
            alertDetails.toAlertTitleText(2131231102, stringPlaceholder, 2131099838),
            FleetScreenState.MarkerState(
                position = position,
                marker = FleetScreenState.MarkerState.MarkerStyle.Vehicle(
                    markerBackgroundColor = 2131100274,
                    icon = alertDetails.vehicleInfo.toVehicleImage()
                ),
                shape = markerStyle
            )
        )

        val detailsCards = listOf(
            alertDetails.vehicleInfo.toVehicleNameText(numericPlaceholder),
            alertDetails.driverInfo.toDriverNameText(stringPlaceholder)
        )

        return AdminAlertDetails(alertCards, detailsCards)
    }
}
