/*
 * Declares suspending calls that update a device channel's settings or toggle a channel for a
 * fleet, with each outcome wrapped in Resource.
 */
package calverel.clips

import app.data.calverel.ApiCalverelLivestreamResponse
import app.state.Resource2 as Resource
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.CalverelChannel

interface CalverelChannelApi {
    suspend fun updateChannelSettings(
        fleetId: String,
        deviceId: String,
        channel: CalverelChannel
    ): Resource<Unit>
    /**
     * Unlike updateChannelSettings, this call takes no deviceId.
     */
    suspend fun setChannelEnabled(
        fleetId: String,
        enabled: Boolean,
        channel: CalverelChannel
    ): Resource<ApiCalverelLivestreamResponse>
}
