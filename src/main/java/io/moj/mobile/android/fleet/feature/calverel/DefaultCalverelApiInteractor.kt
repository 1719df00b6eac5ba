/*
 * Adapts the remote clip and channel APIs to the CalverelService interface by translating API
 * models into domain entities. Fetching a clip reads the clip record, then builds one channel
 * entry each for the internal and external sides from its video ID and status. A playback URL is
 * requested only for uploaded videos. Live-stream and download calls map the domain channel enum
 * onto the API's enum before delegating, and all results come back as Resource2.
 */
package io.moj.mobile.android.fleet.feature.calverel

import app.error.ExceptionMapper
import app.result2.getOrThrow
import app.result2.map
import app.result2.toResult
import app.state.Resource2
import calverel.clips.ClipsRemoteDataSource
import calverel.clips.CalverelChannelApi
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiCalverelContent
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.CalverelChannel
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelClipEntity
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelLiveStream
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelService

class DefaultCalverelApiInteractor(
    val calverelInteractor: CalverelChannelApi,
    val clipsInteractor: ClipsRemoteDataSource,
    val exceptionMapper: ExceptionMapper
) : CalverelService {

    override fun buildPlaybackUrl(clipId: String, videoId: String): String =
        clipsInteractor.getClipUrl(clipId, videoId)

    override suspend fun fetchClip(
        fleetId: String,
        clipId: String
    ): Resource2<CalverelClipEntity> {
        // Each getOrThrow inside this block throws on a failed result, and runCatching with
        // toResult turns that exception into a failed Resource2 via exceptionMapper. A single
        // failed URL lookup therefore fails the whole clip.
        return runCatching {
            val clip = clipsInteractor.getClip(fleetId, clipId).getOrThrow()

            CalverelClipEntity(
                id = clipId,
                channels = listOfNotNull(
                    with(clip.internalVideoId) {
                        // Uploaded gives a Transferred entry with a fetched playback URL, while
                        // any other non-null status gives InProgress without a URL.
                        when (clip.internalVideoStatus) {
                            ApiCalverelContent.ContentStatus.Uploaded ->
                                CalverelClipEntity.ChannelContent.Channel.INTERNAL.let { channel ->
                                    CalverelClipEntity.ChannelContent.Transferred(
                                        id = this!!,
                                        channel = channel,
                                        url = clipsInteractor.getVideoPlaybackUrl(clipId, this).getOrThrow()
                                    )
                                }

                            null -> null

                            else -> CalverelClipEntity.ChannelContent.Channel.INTERNAL.let { channel ->
                                CalverelClipEntity.ChannelContent.InProgress(id = this!!, channel = channel)
                            }
                        }
                    },
                    with(clip.externalVideoId) {
                        when (clip.externalVideoStatus) {
                            ApiCalverelContent.ContentStatus.Uploaded ->
                                CalverelClipEntity.ChannelContent.Channel.EXTERNAL.let { channel ->
                                    CalverelClipEntity.ChannelContent.Transferred(
                                        id = this!!,
                                        channel = channel,
                                        url = clipsInteractor.getVideoPlaybackUrl(clipId, this).getOrThrow()
                                    )
                                }

                            null -> null

                            else -> CalverelClipEntity.ChannelContent.Channel.EXTERNAL.let { channel ->
                                CalverelClipEntity.ChannelContent.InProgress(id = this!!, channel = channel)
                            }
                        }
                    }
                )
            )
        }.toResult(exceptionMapper)
    }

    override suspend fun fetchLiveStream(
        imei: String,
        enabled: Boolean,
        channel: CalverelLiveStream.CalverelChannel
    ): Resource2<CalverelLiveStream> = channel.let {
        // The domain and API channel enums are separate types with matching constants, so each
        // value is mapped explicitly; the exhaustive when stops compiling if a constant is added.
        when (it) {
            CalverelLiveStream.CalverelChannel.INTERNAL -> CalverelChannel.INTERNAL
            CalverelLiveStream.CalverelChannel.EXTERNAL -> CalverelChannel.EXTERNAL
        }
    }.let {
        calverelInteractor.setChannelEnabled(imei, enabled, it)
    }.map {
        // A missing stream ID becomes an empty string, and the caller's domain channel is passed
        // back instead of a value from the response.
        CalverelLiveStream(
            imei,
            it.id ?: "",
            it.hlsUrl,
            channel
        )
    }

    override suspend fun fetchClipDownload(
        fleetId: String,
        clipId: String,
        channel: CalverelLiveStream.CalverelChannel
    ): Resource2<Unit> {
        // Same enum mapping as fetchLiveStream; the result of updateChannelSettings is returned
        // unchanged.
        val calverelChannel = when (channel) {
            CalverelLiveStream.CalverelChannel.INTERNAL -> CalverelChannel.INTERNAL
            CalverelLiveStream.CalverelChannel.EXTERNAL -> CalverelChannel.EXTERNAL
        }
        return calverelInteractor.updateChannelSettings(fleetId, clipId, calverelChannel)
    }

    override suspend fun fetchClipSize(
        internalDir: String?,
        externalDir: String?
    ): Resource2<Long> {
        // The two arguments are the clip's file URLs; their sizes are added up.
        return clipsInteractor.getClipsSize(internalDir, externalDir)
    }
}
