/*
 * Serves clips to callers as plain values, with no Resource wrapper. Suspending calls return
 * single clips, pages, local paths, download results and file sizes. Flow calls observe stored
 * clips for a vehicle or fleet, or follow one clip's transfer.
 */
package calverel.clips

import app.norratec.ClipEntity
import app.norratec.ClipsEntityPagedResult as ClipsPage
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import kotlinx.coroutines.flow.Flow

interface ClipsRepository {
    fun getClipUrl(clipId: String, fileName: String?): String
    suspend fun getClip(fleetId: String, clipId: String): ClipEntity
    suspend fun getLocalClipPath(clipId: String): String
    /**
     * Has the same signature as ClipsRemoteDataSource.transferEventClip.
     */
    fun transferEventClip(fleetId: String, clipId: String): Flow<ClipEntity>
    suspend fun downloadClip(clipId: String, videoId: String): String
    fun getStoredClip(clipId: String): Flow<ClipEntity?>
    /**
     * A null page size takes the default.
     */
    suspend fun getClipPage(fleetId: String, vehicleId: String, numItems: Int?): ClipsPage
    suspend fun getClipsForEventTypes(
        fleetId: String,
        types: List<ClipEventType>,
        startDate: Long?,
        numItems: Int?
    ): ClipsPage
    /**
     * Scoped to one vehicle rather than to event types, and startDate is optional here too.
     */
    suspend fun getClipsInRange(fleetId: String, vehicleId: String, startDate: Long?, numItems: Int?): ClipsPage
    suspend fun getFileSize(url: String): Long
    suspend fun getClipPageForVehicle(fleetId: String, vehicleId: String, numItems: Int?): ClipsPage
    suspend fun getClipPageForEventTypes(fleetId: String, types: List<ClipEventType>, numItems: Int?): ClipsPage
    /**
     * A null vehicleId is allowed, matching ClipsRemoteDataSource.observeClips.
     */
    fun getClipsStoredForVehicle(fleetId: String, vehicleId: String?): Flow<List<ClipEntity>>
    fun getClipsStoredForFleet(fleetId: String, types: List<ClipEventType>): Flow<List<ClipEntity>>
}
