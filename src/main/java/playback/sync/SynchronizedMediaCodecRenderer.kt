/*
 * Video renderer for a player that follows another player's clock. Its init scans the other
 * player's renderers and keeps the last one that is a MediaClock; because it returns itself from
 * getMediaClock, this player takes its position from that clock, or 0 when none was found. Speed
 * changes are ignored and default parameters are reported. Property initializers run before init
 * in declaration order, so clockRenderer must stay declared above the init block or its null
 * initializer would overwrite the found clock. The yield count is passed as the base renderer's
 * dropped-frame notification threshold.
 */
package playback.sync

import android.content.Context
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.MediaClock
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener

class SynchronizedMediaCodecRenderer(
    playerToSynchronizeWith: ExoPlayer,
    context: Context,
    codecAdapterFactory: MediaCodecAdapter.Factory,
    mediaCodecSelector: MediaCodecSelector,
    allowedJoiningTimeMs: Long,
    enableDecoderFallback: Boolean,
    eventHandler: android.os.Handler,
    eventListener: VideoRendererEventListener,
) : MediaCodecVideoRenderer(
    context,
    codecAdapterFactory,
    mediaCodecSelector,
    allowedJoiningTimeMs,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    FRAME_DROP_ALLOWED_YIELD_COUNT
), MediaClock {
    @UnstableApi
    private var clockRenderer: MediaClock? = null

    @UnstableApi
    override fun getMediaClock(): MediaClock = this

    @UnstableApi
    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) = Unit

    @UnstableApi
    override fun getPlaybackParameters(): PlaybackParameters = PlaybackParameters.DEFAULT

    @UnstableApi
    override fun getPositionUs(): Long {
        // Reads the other renderer's clock on each call, so no position is cached here.
        return clockRenderer?.positionUs ?: 0
    }

    @UnstableApi
    companion object {
        private const val FRAME_DROP_ALLOWED_YIELD_COUNT = 50
    }

    init {
        // If several renderers are clocks, the last one found wins.
        for (i in 0 until playerToSynchronizeWith.rendererCount) {
            val renderer = playerToSynchronizeWith.getRenderer(i)
            if (renderer is MediaClock) {
                clockRenderer = renderer
            }
        }
    }
}
