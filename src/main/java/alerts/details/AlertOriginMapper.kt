package alerts.details

import alerts.cards.AlertCardBuilders
import android.location.Geocoder
import app.fleet.marker.VehicleMarkerStatus
import app.resources.ResourceTextSource
import com.google.android.gms.maps.model.LatLng
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState.MarkerState2
import fleet.model.FleetScreenState.MarkerState2.MarkerStyle
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO

class AlertOriginMapper(
    private val resourceManager: ResourceTextSource,
    private val stringPlaceholder: String,
    private val numericPlaceholder: String,
    private val geocoder: Geocoder
) : AlertDetailsMapper<AlertDetailsDTO> {

    override suspend fun buildContent(data: AlertDetailsDTO): AdminAlertDetails {
        // Unlike the alert details mapper, the header gets an empty fallback instead of the string
        // placeholder.
        val alertHeader = AlertCardBuilders.buildHeader(data.x, resourceManager, "")

        val alertOriginHeader =
            AlertCardBuilders.buildOriginHeader(
                data,
                R.drawable.ic_alerts_dtc_original_location,
                stringPlaceholder,
                R.color.avp_dark_grey
            )
        // This uses data.x.E rather than data.x.C, so the map and location card show the origin
        // point; both coordinates must be present or it stays null.
        val alertOriginLocation =
            data.x.run { E?.takeIf { it.y != null && it.z != null }?.let { LatLng(it.y!!.toDouble(), it.z!!.toDouble()) } }

        // The marker status is fixed to offline whatever state the vehicle currently has.
        val alertGoogleMapState = MarkerState2(
            markerLatLng = alertOriginLocation,
            markerStyle = MarkerStyle.VehicleMarkerStyle(
                color = R.color.avp_neon_cyan,
                icon = AlertCardBuilders.buildVehicleIcon(data.A),
                // always set offline
                status = VehicleMarkerStatus.Offline.OFFLINE
            )
        )

        // Order sets display order: header, then origin header, then map.
        val alertState = listOf(
            alertHeader,
            alertOriginHeader,
            alertGoogleMapState
        )

        val alertDetailsList = listOf(
            AlertCardBuilders.buildVehicleInfo(
                data.A,
                numericPlaceholder
            ),
            AlertCardBuilders.buildDriverInfo(
                data.z,
                stringPlaceholder
            ),
            AlertCardBuilders.buildLocation(
                alertOriginLocation,
                stringPlaceholder,
                geocoder
            )
        )
        return AdminAlertDetails(
            alertState = alertState,
            alertDetailsList = alertDetailsList
        )
    }
}
