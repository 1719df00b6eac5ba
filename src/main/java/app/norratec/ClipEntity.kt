/*
 * Holds one recorded clip event for a fleeted vehicle, with its ids, event type, driver and place
 * details, thumbnail, and the upload status of its internal and external videos.
 */
package app.norratec

import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiCalverelContent
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import org.threeten.bp.LocalDateTime

data class ClipEntity(
    val id: String,
    val fleetId: String,
    val fleetedVehicleId: String,
    val vehicleId: String,
    val eventType: ClipEventType,
    val externalVideoId: String?,
    val internalVideoId: String?,
    val vehicleName: String,
    val driverName: String?,
    val driverPhoneNumber: String?,
    val createdDateTime: LocalDateTime,
    val thumbnailUrl: String?,
    val address: String?,
    val location: LatLng?,
    val vehicleImageUrl: String,
    val internalVideoStatus: ApiCalverelContent.ContentStatus?,
    val externalVideoStatus: ApiCalverelContent.ContentStatus?,
    val note: String?,
    val clipAvailable: Boolean,
) {
    /**
     * True only when both statuses equal Uploaded, so a null status makes it false; for example,
     * Uploaded with null gives false.
     */
    val isFullyUploaded: Boolean get() = listOf(internalVideoStatus, externalVideoStatus)
        .all { it == ApiCalverelContent.ContentStatus.Uploaded }
}
