package calverel.clips

import app.norratec.ClipsPage
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelClipEntity
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import kotlinx.coroutines.flow.Flow

/**
 * Unlike the data source, most methods here return plain values, so failures are not wrapped in
 * Resource for callers.
 */
internal interface ClipsRepository {
    fun getClipUrl(fleetId: String, clipId: String): String
    suspend fun getClip(fleetId: String, clipId: String): CalverelClipEntity?
    suspend fun getLocalClipPath(clipId: String): String?
    fun transferEventClip(deviceId: String, clipId: String): Flow<Resource<String>>
    suspend fun downloadClip(fleetId: String, clipId: String): String
    fun getStoredClip(clipId: String): Flow<CalverelClipEntity?>
    /**
     * A null page is accepted here, while the data source always takes a concrete page number.
     */
    suspend fun getClipPage(fleetId: String, clipAuthGroup: String, page: Int?): ClipsPage
    suspend fun getClipsForEventTypes(
        fleetId: String,
        types: List<ClipEventType>,
        startDate: Long?,
        page: Int?
    ): ClipsPage
    suspend fun getClipsInRange(fleetId: String, vehicleId: String, startDate: Long?, page: Int?): ClipsPage
    suspend fun getClipCount(fleetId: String): Long
    suspend fun getClipPageForVehicle(fleetId: String, vehicleId: String, page: Int?): ClipsPage
    /**
     * Types are passed as a list here, whereas the data source fetches a fleet page with types
     * joined into one String.
     */
    suspend fun getClipPageForEventTypes(fleetId: String, types: List<ClipEventType>, page: Int?): ClipsPage
    fun getClipsStoredForVehicle(fleetId: String, vehicleId: String): Flow<List<CalverelClipEntity>>
    fun getClipsStoredForFleet(fleetId: String, types: List<ClipEventType>): Flow<List<CalverelClipEntity>>
}
