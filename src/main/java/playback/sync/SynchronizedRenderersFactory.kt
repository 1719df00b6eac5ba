/*
 * Renderers factory for a player that should follow another player. It keeps the default video
 * renderers but replaces the first MediaCodecVideoRenderer with the synchronized one built around
 * the other player. It returns no audio sink, so the player has no audio output.
 */
package playback.sync

import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener

class SynchronizedRenderersFactory(ctx: Context, private val playerToSynchronizeWith: ExoPlayer) :
    DefaultRenderersFactory(ctx) {

    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>
    ) {
        super.buildVideoRenderers(
            context,
            extensionRendererMode,
            mediaCodecSelector,
            enableDecoderFallback,
            eventHandler,
            eventListener,
            allowedVideoJoiningTimeMs,
            out
        )

        // Expects the default list to contain a MediaCodecVideoRenderer; with none, the index is
        // -1 and the assignment below throws IndexOutOfBoundsException.
        val index = out.indexOfFirst { it is MediaCodecVideoRenderer }

        // Replaces the renderer in place so its order in the list is kept; decoder fallback is
        // always off here, whatever was passed in.
        out[index] = SynchronizedMediaCodecRenderer(
            playerToSynchronizeWith,
            context,
            getCodecAdapterFactory(),
            mediaCodecSelector,
            allowedVideoJoiningTimeMs,
            false,
            eventHandler,
            eventListener
        )
    }

    /**
     * A null sink makes DefaultRenderersFactory skip building audio renderers.
     */
    override fun buildAudioSink(context: Context, enableFloatOutput: Boolean, enableAudioTrackPlaybackParams: Boolean): AudioSink? = null // disable audio
}
