package alerts.details

import alerts.cards.AlertCardBuilders
import android.location.Geocoder
import app.resources.ResourceTextSource
import com.google.android.gms.maps.model.LatLng
import common.UserMeasurementUnit
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState.MarkerState2
import fleet.model.FleetScreenState.MarkerState2.MarkerStyle
import fleet.model.FleetScreenState.TextState
import io.moj.java.sdk.model.enums.SpeedUnit
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO

class AdminAlertDetailsMapper(
    private val resourceManager: ResourceTextSource,
    private val stringPlaceholder: String,
    private val numericPlaceholder: String,
    private val userMeasurementUnit: UserMeasurementUnit,
    private val geocoder: Geocoder
) : AlertDetailsMapper<AlertDetailsDTO> {

    override suspend fun buildContent(data: AlertDetailsDTO): AdminAlertDetails {
        val alertLocation =
            data.x.C?.takeIf { it.y != null && it.z != null }?.let {
                // Both coordinates are non-null here because of the takeIf check, so a fix with
                // only one coordinate gives a null location instead of a partial point.
                LatLng(it.y!!.toDouble(), it.z!!.toDouble())
            }

        val alertHeaderBuilder =
            AlertCardBuilders.buildHeader(
                data.x,
                resourceManager,
                stringPlaceholder
            )

        // Subtitle
        val subtitle = getAlertDetailsSubtitle(data)

        // A null alertLocation is passed through unchanged; the marker state and the location card
        // both receive the same value.
        val alertGoogleMapState = MarkerState2(
            markerLatLng = alertLocation,
            markerStyle = MarkerStyle.VehicleMarkerStyle(
                color = R.color.avp_neon_cyan,
                icon = AlertCardBuilders.buildVehicleIcon(data.A)
            )
        )
        // Order sets display order: header, then subtitle, then map.
        val alertState = listOf(
            alertHeaderBuilder,
            subtitle,
            alertGoogleMapState
        )

        val alertDetailsList = listOf(
            AlertCardBuilders.buildVehicleInfo(
                data.A,
                numericPlaceholder,
            ),
            AlertCardBuilders.buildDriverInfo(
                data.z,
                stringPlaceholder
            ),
            AlertCardBuilders.buildLocation(
                alertLocation,
                stringPlaceholder,
                geocoder
            )
        )
        return AdminAlertDetails(
            alertState = alertState,
            alertDetailsList = alertDetailsList
        )
    }

    private fun getAlertDetailsSubtitle(data: AlertDetailsDTO): TextState {
        // The vehicle value falls back to the placeholder when null or blank, while the speed
        // falls back to an empty string, so the label never shows the literal text "null".
        val alertContextStr =
            resourceManager.formatString(
                R.string.lbl_alerts_content,
                data.A?.F?.takeUnless { it.isBlank() }
                    ?: stringPlaceholder,
                data.x.F?.let {
                    // A missing speed value formats as 0 in the unit from its key, rather than
                    // dropping the speed part.
                    userMeasurementUnit.format(
                        it.A?.toFloat() ?: 0f,
                        SpeedUnit.fromKey(it.B)
                    )
                } ?: ""
            )
        // First argument is the drawable resource shown next to the text
        return TextState(2131231177, alertContextStr)
    }
}
