package calverel.clips

import app.norratec.ClipsPage
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelClipEntity
import app.state.Resource2 as Resource
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import kotlinx.coroutines.flow.Flow

/**
 * Remote calls report success or failure through Resource, while the observe methods return flows
 * that callers collect over time.
 */
interface ClipsRemoteDataSource {
    fun getClipPath(fleetId: String, clipId: String): String
    suspend fun fetchClip(fleetId: String, clipId: String): Resource<CalverelClipEntity>
    /**
     * Emits Resource values over the course of a device-to-cloud transfer of one clip rather than
     * a single result.
     */
    fun observeClipTransfer(deviceId: String, clipId: String): Flow<Resource<String>>
    suspend fun getClipSize(fleetId: String, clipId: String): Resource<Long>
    fun observeClip(clipId: String): Flow<CalverelClipEntity?>
    fun observeClips(fleetId: String, vehicleId: String): Flow<List<CalverelClipEntity>>
    suspend fun fetchEventClips(fleetId: String, clipAuthGroup: String, page: Int): Resource<ClipsPage>
    suspend fun updateClips(fleetId: String, page: Int, clips: List<CalverelClipEntity>)
    suspend fun fetchVehicleClips(fleetId: String, clipAuthGroup: String, page: Int): Resource<ClipsPage>
    suspend fun getClipDownloadUrl(fleetId: String, clipId: String): Resource<String>
    suspend fun deleteClips(fleetId: String, page: Int, clips: List<CalverelClipEntity>)
    suspend fun createClipToken(fleetId: String): Resource<String>
    fun observeClipState(fleetId: String): Flow<String?>
    fun observeClipsByType(fleetId: String, types: List<ClipEventType>): Flow<List<CalverelClipEntity>>
    suspend fun fetchFleetClipPage(fleetId: String, types: String, page: Int): Resource<ClipsPage>
}
