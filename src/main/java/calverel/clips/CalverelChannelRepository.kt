package calverel.clips

import app.data.calverel.ApiCalverelLivestreamResponse
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.CalverelChannel

/**
 * Returns plain values, so failures surface differently here than through the Resource-based
 * CalverelChannelApi.
 */
interface CalverelChannelRepository {
    suspend fun updateChannelSettings(
        fleetId: String,
        deviceId: String,
        channel: CalverelChannel
    )

    /**
     * The livestream response comes back directly instead of wrapped in Resource.
     */
    suspend fun setChannelEnabled(
        fleetId: String,
        enabled: Boolean,
        channel: CalverelChannel
    ): ApiCalverelLivestreamResponse
}
