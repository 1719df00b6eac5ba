/*
 * Builds the same top-items-and-details screen model as AdminAlertDetailsMapper, but centred on
 * the alert's origin point rather than the actor. The top items are the timeline header, an origin
 * title row and a vehicle marker at the origin. The details list ends with the origin's location
 * text.
 */
package alerts.details

import app.alerts.mapper.toAlertTimelineText
import app.alerts.mapper.toAlertTitleText
import app.alerts.mapper.toDriverNameText
import app.alerts.mapper.toLocationText
import app.alerts.mapper.toVehicleImage
import app.alerts.mapper.toVehicleNameText
import android.location.Geocoder
import app.fleet.marker.VehicleMarkerStatus
import app.resources.ResourceTextSource
import com.google.android.gms.maps.model.LatLng
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState.MarkerState
import fleet.model.FleetScreenState.MarkerState.MarkerStyle
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO

class AlertOriginMapper(
    private val resourceManager: ResourceTextSource,
    private val stringPlaceholder: String,
    private val numericPlaceholder: String,
    private val geocoder: Geocoder
) : AlertDetailsMapper<AlertDetailsDTO> {

    override suspend fun buildContent(data: AlertDetailsDTO): AdminAlertDetails {
        // The header gets an empty string here, where AdminAlertDetailsMapper passes
        // stringPlaceholder.
        val alertHeader = data.timeline.toAlertTimelineText(resourceManager, "")

        val alertOriginHeader =
            data.toAlertTitleText(R.drawable.ic_alerts_dtc_original_location, stringPlaceholder, R.color.avp_dark_grey)
        // This uses the origin rather than the actor, so the map and location card show the origin
        // point; both coordinates must be present or it stays null.
        val alertOriginLocation =
            data.timeline.run { origin?.takeIf { it.latitude != null && it.longitude != null }?.let { LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble()) } }

        // The marker position is null when the origin lacks a coordinate, and the status is fixed
        // to Offline whatever state the vehicle is in.
        val alertGoogleMapState = MarkerState(
            position = alertOriginLocation,
            marker = MarkerStyle.Vehicle(
                markerBackgroundColor = R.color.avp_neon_cyan,
                icon = data.vehicleInfo.toVehicleImage(),
                // always set offline
                markerStatus = VehicleMarkerStatus.Offline
            )
        )

        val alertState = listOf(
            alertHeader,
            alertOriginHeader,
            alertGoogleMapState
        )

        // Same row order as the admin mapper; only the last row differs, reading
        // alertOriginLocation rather than the actor position.
        val alertDetailsList = listOf(
            data.vehicleInfo.toVehicleNameText(numericPlaceholder),
            data.driverInfo.toDriverNameText(stringPlaceholder),
            alertOriginLocation.toLocationText(stringPlaceholder, geocoder)
        )
        return AdminAlertDetails(
            topItems = alertState,
            details = alertDetailsList
        )
    }
}
