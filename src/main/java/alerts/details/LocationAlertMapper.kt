/*
 * Builds admin alert details for alerts tied to the actor's position. The usual timeline, title
 * and vehicle image cards come first. The details list adds a location card after vehicle name and
 * driver name. The position is read from the timeline's actor and passed, possibly null, to the
 * location helper together with the Geocoder.
 */
package alerts.details

import app.alerts.mapper.toAlertTimelineText
import app.alerts.mapper.toAlertTitleText
import app.alerts.mapper.toDriverNameText
import app.alerts.mapper.toLocationText
import app.alerts.mapper.toVehicleImageText
import app.alerts.mapper.toVehicleNameText
import android.location.Geocoder
import app.resources.ResourceTextSource
import com.google.android.gms.maps.model.LatLng
import fleet.model.AdminAlertDetails
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO

/**
 * Mapper for alerts that show the actor's location
 */
class LocationAlertMapper(
    private val resourceManager: ResourceTextSource,
    private val stringPlaceholder: String,
    private val numericPlaceholder: String,
    private val geocoder: Geocoder
) : AlertDetailsMapper<AlertDetailsDTO> {
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        // The position is built only when the actor exists and both coordinates are non-null,
        // which is what the !! assertions below rely on. Otherwise position stays null and
        // toLocationText receives null.
        val position = dto.timeline.takeIf {
            it.actor?.latitude != null && it.actor?.longitude != null
        }?.let {
            LatLng(it.actor!!.latitude!!.toDouble(), it.actor!!.longitude!!.toDouble())
        }

        val alertCards = listOf(
            dto.timeline.toAlertTimelineText(resourceManager, stringPlaceholder),
            dto.toAlertTitleText(2131231079, stringPlaceholder, 2131099838),
            dto.vehicleInfo.toVehicleImageText()
        )

        val detailsCards = listOf(
            dto.vehicleInfo.toVehicleNameText(numericPlaceholder),
            dto.driverInfo.toDriverNameText(stringPlaceholder),
            position.toLocationText(stringPlaceholder, geocoder)
        )

        return AdminAlertDetails(alertCards, detailsCards)
    }
}
