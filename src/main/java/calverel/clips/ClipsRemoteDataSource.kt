/*
 * Declares the remote clip source in two styles. Suspending calls fetch or reload pages of clips
 * for one vehicle or a whole fleet, and also return single clips, playback and share links, and
 * storage size, each wrapped in Resource. Flow calls observe stored clips or stream a clip's
 * transfer.
 */
package calverel.clips

import app.norratec.CalverelClipChannel
import app.norratec.ClipEntity
import app.norratec.ClipsEntityPagedResult as ClipsPage
import app.state.Resource2 as Resource
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import kotlinx.coroutines.flow.Flow

interface ClipsRemoteDataSource {
    suspend fun reloadClipsForVehicle(fleetId: String, vehicleId: String, page: Int): Resource<ClipsPage>
    suspend fun getNextClipsPageForVehicle(fleetId: String, vehicleId: String, page: Int): Resource<ClipsPage>
    suspend fun getNextClipsPageForFleet(fleetId: String, page: Int, eventTypes: List<ClipEventType>): Resource<ClipsPage>
    suspend fun getTopClipsForVehicle(fleetId: String, vehicleId: String, page: Int): Resource<ClipsPage>
    suspend fun reloadClipsForFleet(fleetId: String, page: Int, eventTypes: List<ClipEventType>): Resource<ClipsPage>
    suspend fun getClip(fleetId: String, clipId: String): Resource<ClipEntity>
    suspend fun getVideoPlaybackUrl(clipId: String, videoId: String): Resource<String>
    fun getStoredVideoPlaybackUrl(clipId: String): Flow<Pair<CalverelClipChannel, CalverelClipChannel>>
    suspend fun shareClipLink(clipId: String): Resource<String>
    /**
     * Unlike the other link calls, this one neither suspends nor wraps its result, and videoId may
     * be null.
     */
    fun getClipUrl(clipId: String, videoId: String?): String
    /**
     * Emits over the course of a device-to-cloud transfer of one clip rather than a single result.
     */
    fun transferEventClip(fleetId: String, clipId: String): Flow<ClipEntity>
    fun observeClip(clipId: String): Flow<ClipEntity?>
    fun observeClips(fleetId: String, vehicleId: String?): Flow<List<ClipEntity>>
    /**
     * Takes the same event-type list that the fleet page calls use for filtering.
     */
    fun observeClipsByType(fleetId: String, typeFilters: List<ClipEventType>): Flow<List<ClipEntity>>
    /**
     * Either directory may be null, and the total comes back as a Long inside Resource.
     */
    suspend fun getClipsSize(internalDir: String?, externalDir: String?): Resource<Long>
}
