/*
 * Converts Calverel video clips between three shapes: toCalverelClip flattens an API clip into a
 * ClipDB row, and toClipUiModel later turns such a row into a ClipEntity for display. Along the
 * way the event type is stored as a database key, the start time as epoch milliseconds and
 * coordinates as floats. Both directions build URLs from the Environment passed in.
 */
package app.calverel.mapper

import app.session.EnvironmentUrls
import app.norratec.ClipEntity
import calverel.ClipDB
import com.google.android.gms.maps.model.LatLng
import io.moj.java.sdk.Environment
import io.moj.mobile.android.fleet.core.remote.environment.PelrarioEnvironmentUrls
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiFleetCalverelVideoClip
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

object CalverelClipMapper {
    /**
     * Builds the row for one clip under the given fleet, filling gaps with defaults so ids are
     * never null.
     */
    fun toCalverelClip(
        clip: ApiFleetCalverelVideoClip,
        fleetId: String,
        environment: Environment
    ): ClipDB {
        // Unmatched clip types fall back to USER_CREATED, the same key as LoopVideo, so the row
        // never lacks an event type.
        val eventTypeKey = when (clip.videoClipType) {
            ApiFleetCalverelVideoClip.ClipType.Livestream -> ClipEventType.LIVE_VIEW.databaseKey
            ApiFleetCalverelVideoClip.ClipType.HarshBrake -> ClipEventType.HARSH_BRAKE.databaseKey
            ApiFleetCalverelVideoClip.ClipType.Disturbance -> ClipEventType.DISTURBANCE.databaseKey
            ApiFleetCalverelVideoClip.ClipType.LoopVideo -> ClipEventType.USER_CREATED.databaseKey
            ApiFleetCalverelVideoClip.ClipType.Speeding -> ClipEventType.MINUTES_SPEEDING.databaseKey
            ApiFleetCalverelVideoClip.ClipType.RapidAcceleration -> ClipEventType.RAPID_ACCEL.databaseKey
            ApiFleetCalverelVideoClip.ClipType.Accident -> ClipEventType.ACCIDENT.databaseKey
            ApiFleetCalverelVideoClip.ClipType.CameraRecord -> ClipEventType.CAMERA_RECORDING.databaseKey
            ApiFleetCalverelVideoClip.ClipType.UNPLUG -> ClipEventType.UNPLUG.databaseKey
            else -> ClipEventType.USER_CREATED.databaseKey
        }

        // A missing id becomes the all-zero UUID, so a clip with no vehicle still gets a non-null
        // key.
        val fleetedVehicleId = clip.fleetedVehicleId ?: "00000000-0000-0000-0000-000000000000"
        val vehicleId = clip.vehicleId ?: "00000000-0000-0000-0000-000000000000"
        // The start time is read as UTC wall time, so the device time zone plays no part in the
        // stored milliseconds.
        val createdDateUnixMS = clip.startTime.toInstant(ZoneOffset.UTC).toEpochMilli()

        val externalVideoStatus = clip.getExternalContent()?.videoStatus
        val internalVideoStatus = clip.getInternalContent()?.videoStatus

        val externalVideoId = clip.getExternalContent()?.videoId
        val internalVideoId = clip.getInternalContent()?.videoId

        // The thumbnail of the external video wins; the internal one is used only when the
        // external content or its thumbnail id is absent.
        val thumbnailId = clip.getExternalContent()?.thumbnailId ?: clip.getInternalContent()?.thumbnailId

        // A URL exists only with a thumbnail id, e.g. id abc gives the environment's image URL
        // followed by /images/abc.
        val thumbnailUrl = if (thumbnailId != null) {
            if (environment is PelrarioEnvironmentUrls) {
                environment.pelrarioEnvironment.ordinal
            }
            "${EnvironmentUrls.imageUrl(null, environment)}/images/$thumbnailId"
        } else null

        // Each location field is null when the clip has no location.
        val address = clip.location?.address?.a()
        // Coordinates are narrowed to Float, keeping roughly seven significant digits.
        val locationLat = clip.location?.latitude?.toFloat()
        val locationLng = clip.location?.longitude?.toFloat()

        return ClipDB(
            fleetId = fleetId,
            fleetedVehicleId = fleetedVehicleId,
            vehicleId = vehicleId,
            clipId = clip.id,
            eventTypeKey = eventTypeKey,
            externalVideoId = externalVideoId,
            internalVideoId = internalVideoId,
            vehicleName = clip.vehicleName,
            driverName = clip.driverName,
            driverPhoneNumber = clip.driverPhoneNumber,
            createdDateUnixMS = createdDateUnixMS,
            thumbnailUrl = thumbnailUrl,
            address = address,
            locationLat = locationLat,
            locationLng = locationLng,
            externalStatus = externalVideoStatus,
            internalStatus = internalVideoStatus,
            note = clip.note,
            clipAvailable = clip.clipAvailable
        )
    }

    /**
     * Rebuilds the display entity from a stored row, turning the stored key, milliseconds and
     * floats back into richer types.
     */
    fun toClipUiModel(
        clipDb: ClipDB,
        environment: Environment
    ): ClipEntity {
        // A location is formed only when both coordinates were stored; one alone yields null.
        val location = if (clipDb.locationLat != null && clipDb.locationLng != null) {
            LatLng(clipDb.locationLat.toDouble(), clipDb.locationLng.toDouble())
        } else {
            null
        }

        // For fleet f1 and vehicle v1 this gives the API URL plus
        // /fleets/f1/vehicles/images?vehicleId=v1; the vehicle id may be the all-zero default.
        val vehicleImageUrl =
            "${EnvironmentUrls.apiUrl(environment)}/fleets/${clipDb.fleetId}/vehicles/images?vehicleId=${clipDb.vehicleId}"

        // The event type is looked up by databaseKey, and the !! throws if no ClipEventType has
        // the stored key. The time is shown in the device's default zone, though it was stored
        // from UTC. A null vehicle name becomes empty and a null clipAvailable becomes false.
        return ClipEntity(
            id = clipDb.clipId,
            fleetId = clipDb.fleetId,
            fleetedVehicleId = clipDb.fleetedVehicleId,
            vehicleId = clipDb.vehicleId,
            eventType = ClipEventType.values().firstOrNull { it.databaseKey == clipDb.eventTypeKey }!!,
            externalVideoId = clipDb.externalVideoId,
            internalVideoId = clipDb.internalVideoId,
            vehicleName = clipDb.vehicleName ?: "",
            driverName = clipDb.driverName,
            driverPhoneNumber = clipDb.driverPhoneNumber,
            createdDateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(clipDb.createdDateUnixMS),
                ZoneId.systemDefault()
            ),
            thumbnailUrl = clipDb.thumbnailUrl,
            address = clipDb.address,
            location = location,
            vehicleImageUrl = vehicleImageUrl,
            internalVideoStatus = clipDb.internalStatus,
            externalVideoStatus = clipDb.externalStatus,
            note = clipDb.note,
            clipAvailable = clipDb.clipAvailable ?: false
        )
    }
}
