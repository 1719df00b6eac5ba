/*
 * Forwards channel changes for a device to the channel repository and turns each outcome into a
 * Resource2 through runCatching and toResult, so errors thrown by the repository reach callers as
 * values mapped by the injected ExceptionMapper.
 */
package io.moj.mobile.android.fleet.feature.calverel.domain

import calverel.clips.CalverelChannelApi
import calverel.clips.CalverelChannelRepository
import app.error.ExceptionMapper
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.CalverelChannel
import app.data.calverel.ApiCalverelLivestreamResponse
import app.result2.toResult
import app.state.Resource2

class DefaultCalverelInteractor(
    private val calverelRepository: CalverelChannelRepository,
    private val exceptionMapper: ExceptionMapper
) : CalverelChannelApi {
    /**
     * The device id and channel id are passed separately from the channel object, and the
     * repository receives all three unchanged.
     */
    override suspend fun updateChannelSettings(
        pelrarioId: String,
        channelId: String,
        channel: CalverelChannel
    ): Resource2<Unit> = runCatching {
        calverelRepository.updateChannelSettings(pelrarioId, channelId, channel)
    }.toResult(exceptionMapper)

    /**
     * The enabled flag is forwarded as-is to the repository; errors are mapped the same way as in
     * updateChannelSettings.
     */
    override suspend fun setChannelEnabled(
        pelrarioId: String,
        enabled: Boolean,
        channel: CalverelChannel
    ): Resource2<ApiCalverelLivestreamResponse> =
        runCatching { calverelRepository.setChannelEnabled(pelrarioId, enabled, channel) }.toResult(
            exceptionMapper
        )
}
