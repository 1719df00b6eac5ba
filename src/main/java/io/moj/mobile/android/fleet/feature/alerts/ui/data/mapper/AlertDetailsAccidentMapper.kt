/*
 * Builds the admin detail view of an accident alert from an AlertDetailsDTO: a top list of
 * timeline text, vehicle title, an optional clip transfer state and a map marker, and then driver
 * and location rows. buildContent just delegates to mapTo. mapTo calls getCalverelClip only when
 * the DTO has both a clip id and a fleet id. getCalverelClip fetches the clip through the service
 * and turns its channels into source and target statuses.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.data.mapper

import app.alerts.mapper.toAlertTimelineText
import app.alerts.mapper.toDriverNameText
import app.alerts.mapper.toLocationText
import alerts.details.AlertDetailsMapper
import android.location.Geocoder
import app.resources.ResourceTextSource
import app.result2.getOrThrow
import com.google.android.gms.maps.model.LatLng
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState
import io.moj.mobile.android.fleet.feature.alerts.R
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelClipEntity
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelService

class AlertDetailsAccidentMapper(
    private val resourceManager: ResourceTextSource,
    private val stringPlaceholder: String,
    private val geocoder: Geocoder,
    private val calverelAPIInteractor: CalverelService,
) : AlertDetailsMapper<AlertDetailsDTO> {
    override suspend fun buildContent(dto: AlertDetailsDTO): AdminAlertDetails {
        return mapTo(dto)
    }

    /**
     * The first INTERNAL channel becomes sourceStatus and the first EXTERNAL channel becomes
     * targetStatus. A channel that is absent leaves its status null. InProgress carries only an
     * id; Transferred carries an id and a url.
     */
    suspend fun getCalverelClip(
        calverelClipId: String,
        fleetId: String,
    ): FleetScreenState.VideoTransfer {
        // The result is unwrapped with getOrThrow and nothing here catches a failure, so it
        // propagates out of mapTo and buildContent.
        val clip = calverelAPIInteractor.fetchClip(fleetId, calverelClipId).getOrThrow()
        return FleetScreenState.VideoTransfer(
            id = clip.id,
            sourceStatus = clip.channels.find {
                it.channel == CalverelClipEntity.ChannelContent.Channel.INTERNAL
            }?.let {
                when (it) {
                    is CalverelClipEntity.ChannelContent.InProgress ->
                        FleetScreenState.VideoTransfer.VideoStatus.InProgress(
                            it.id
                        )
                    is CalverelClipEntity.ChannelContent.Transferred -> FleetScreenState.VideoTransfer.VideoStatus.Transferred(
                        videoId = it.id,
                        url = it.url
                    )
                }
            },
            targetStatus = clip.channels.find {
                it.channel == CalverelClipEntity.ChannelContent.Channel.EXTERNAL
            }?.let {
                when (it) {
                    is CalverelClipEntity.ChannelContent.InProgress ->
                        FleetScreenState.VideoTransfer.VideoStatus.InProgress(
                            it.id
                        )
                    is CalverelClipEntity.ChannelContent.Transferred -> FleetScreenState.VideoTransfer.VideoStatus.Transferred(
                        videoId = it.id,
                        url = it.url
                    )
                }
            }
        )
    }

    /**
     * Suspends because the clip lookup is a network call; calverel fetch runs only when both clip
     * id and fleet id exist.
     */
    suspend fun mapTo(dto: AlertDetailsDTO): AdminAlertDetails {
        // A location exists only when there is an actor and both coordinates are non-null. For
        // example, latitude 45 with a null longitude gives null, and that null reaches both the
        // marker and the location row.
        val location: LatLng? = dto.timeline.actor?.let {
            val lat = it.latitude
            val lon = it.longitude
            if (lat != null && lon != null) LatLng(
                lat.toDouble(),
                lon.toDouble()
            ) else null
        }
        // listOfNotNull drops null entries, so an alert without a clip yields timeline, vehicle
        // and marker, in that order, while the clip entry sits between vehicle and marker when
        // present.
        val screenState = listOfNotNull(
            dto.timeline.toAlertTimelineText(resourceManager, stringPlaceholder),

            FleetScreenState.TextState(
                R.drawable.vic_title_vehicle,
                resourceManager.formatString(
                    R.string.vehicle_title,
                    dto.vehicleInfo?.makeModelYearString.takeIf { !it.isNullOrBlank() } ?: stringPlaceholder
                )
            ),
            // The clip entry stays null when the alert has no clip or no fleet id
            dto.calverelClipId?.let { clipId ->
                dto.fleetInfo?.fleetId?.let { fleetId -> getCalverelClip(clipId, fleetId) }
            },
            FleetScreenState.MarkerState(
                location,
                FleetScreenState.MarkerState.MarkerStyle.Event(
                    R.color.dangerous,
                    R.drawable.ic_alerts_accident
                )
            )
        )
        // Detail rows keep a fixed order: driver name first, then the location text built from the
        // same LatLng as the marker.
        return AdminAlertDetails(
            topItems = screenState,
            details = listOf(
                dto.driverInfo.toDriverNameText(stringPlaceholder),
                location.toLocationText(stringPlaceholder, geocoder)
            )
        )
    }
}
