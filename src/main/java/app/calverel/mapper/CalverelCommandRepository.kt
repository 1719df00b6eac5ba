/*
 * Forwards both channel repository calls directly to CalverelApi, passing the arguments through
 * unchanged.
 */
package app.calverel.mapper

import android.annotation.SuppressLint
import app.data.calverel.ApiCalverelLivestreamResponse
import calverel.clips.CalverelChannelRepository
import norratec.CalverelApi
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.CalverelChannel

@SuppressLint("NewApi")
class CalverelCommandRepository(private val calverelAPI: CalverelApi) : CalverelChannelRepository {
    override suspend fun updateChannelSettings(
        fleetId: String,
        vehicleId: String,
        channel: CalverelChannel
    ) {
        calverelAPI.requestLivestream(fleetId, vehicleId, channel)
    }

    override suspend fun setChannelEnabled(
        fleetId: String,
        enabled: Boolean,
        channel: CalverelChannel
    ): ApiCalverelLivestreamResponse {
        // The !! turns a null API result into a NullPointerException, so callers get either a
        // response or an exception.
        return calverelAPI.getLiveStreamSource(fleetId, enabled, channel)!!
    }

}
