package calverel

import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiCalverelContent.ContentStatus

/**
 * One row of the calverel_clips table. Nullable fields are written as SQL NULL. clipAvailable is
 * stored as 1, 0 or NULL, and both statuses are stored as their name strings.
 */
data class ClipDB(
    val fleetId: String,
    val fleetedVehicleId: String,
    val vehicleId: String,
    val clipId: String,
    val eventTypeKey: String,
    val externalVideoId: String?,
    val internalVideoId: String?,
    val vehicleName: String?,
    val driverName: String?,
    val driverPhoneNumber: String?,
    val createdDateUnixMS: Long,
    val thumbnailUrl: String?,
    val address: String?,
    val locationLat: Float?,
    val locationLng: Float?,
    val externalStatus: ContentStatus?,
    val internalStatus: ContentStatus?,
    val note: String?,
    val clipAvailable: Boolean?
)
