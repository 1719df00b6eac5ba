/*
 * Converts an alert details DTO into the admin alert screen model, split into top items and a
 * details list. The top items are the timeline header, a speed subtitle and a vehicle map marker.
 * The details are the vehicle name, driver name and location text. The actor's coordinates are
 * read once and shared by the marker and the location row, so both lose their position together
 * when the actor or either coordinate is missing.
 */
package alerts.details

import app.alerts.mapper.toAlertTimelineText
import app.alerts.mapper.toDriverNameText
import app.alerts.mapper.toLocationText
import app.alerts.mapper.toVehicleImage
import app.alerts.mapper.toVehicleNameText
import android.location.Geocoder
import app.resources.ResourceTextSource
import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState.MarkerState
import fleet.model.FleetScreenState.MarkerState.MarkerStyle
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
        // Yields null unless the actor exists and has both latitude and longitude; the takeIf
        // check is what keeps the two !! from throwing.
        val alertLocation =
            data.timeline.actor?.takeIf { it.latitude != null && it.longitude != null }?.let {
                LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble())
            }

        val alertHeaderBuilder =
            data.timeline.toAlertTimelineText(resourceManager, stringPlaceholder)

        // Subtitle
        val subtitle = getAlertDetailsSubtitle(data)

        // The marker takes the nullable alertLocation as its position; the icon comes from the
        // vehicle info, while the cyan background is fixed.
        val alertGoogleMapState = MarkerState(
            position = alertLocation,
            marker = MarkerStyle.Vehicle(
                markerBackgroundColor = R.color.avp_neon_cyan,
                icon = data.vehicleInfo.toVehicleImage()
            )
        )
        val alertState = listOf(
            alertHeaderBuilder,
            subtitle,
            alertGoogleMapState
        )

        val alertDetailsList = listOf(
            data.vehicleInfo.toVehicleNameText(numericPlaceholder),
            data.driverInfo.toDriverNameText(stringPlaceholder),
            alertLocation.toLocationText(stringPlaceholder, geocoder)
        )
        return AdminAlertDetails(
            topItems = alertState,
            details = alertDetailsList
        )
    }

    private fun getAlertDetailsSubtitle(data: AlertDetailsDTO): TextState {
        // Fills the two arguments of lbl_alerts_content. The first is the make/model/year string,
        // or stringPlaceholder when it is null or blank. The second is the formatted speed from
        // the timeline object, or an empty string when there is no object.
        val alertContextStr =
            resourceManager.formatString(
                R.string.lbl_alerts_content,
                data.vehicleInfo?.makeModelYearString?.takeUnless { it.isBlank() }
                    ?: stringPlaceholder,
                data.timeline.`object`?.let {
                    // A missing value becomes 0f rather than dropping the speed, so an object with
                    // a unit but no value still formats as zero in the unit chosen by
                    // SpeedUnit.fromKey.
                    userMeasurementUnit.formatSpeed(
                        it.value?.toFloat() ?: 0f,
                        SpeedUnit.fromKey(it.unit)
                    )
                } ?: ""
            )
        // First argument is the drawable resource shown next to the text
        return TextState(R.drawable.ic_alert_speed, alertContextStr)
    }
}
