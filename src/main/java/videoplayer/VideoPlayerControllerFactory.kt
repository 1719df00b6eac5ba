package videoplayer

import androidx.media3.common.PlaybackException
import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams
import player.VideoPlayerController

/**
 * Makes the player controllers of the clip, live view and alert screens (bound in calverelModule).
 */
interface VideoPlayerControllerFactory {

    /** What the player does when the user asks for full screen. */
    sealed class VideoPlayerConfig {
        /** An inline player: full screen opens the full-screen player with these params. */
        class VideoPlayerCallbacks(val onPipRequest: (PiPFullScreenParams) -> Unit) : VideoPlayerConfig()

        /** The full-screen player itself: the request leaves full screen. */
        class Fullscreen(val onFullscreen: () -> Unit) : VideoPlayerConfig()
    }

    /** A controller that plays a recorded clip's two videos. */
    fun create(
        callbacks: VideoPlayerConfig,
        onDownloadClip: (String?, String?) -> Unit,
        onPlayerError: (PlaybackException) -> Unit,
        getTitle: () -> String?,
        getVideoId: () -> Pair<String?, String?>,
        onNavigateToShare: (String?) -> Unit,
    ): VideoPlayerController

    /** A controller that plays a dashcam's live streams; [isClipPlayback] sets up the device-setup preview. */
    fun create(
        onPlayerRelease: () -> Unit,
        onPlayerError: (PlaybackException) -> Unit,
        onPlayerLoading: (Boolean) -> Unit,
        playerCallbacks: VideoPlayerConfig,
        isClipPlayback: Boolean,
    ): VideoPlayerController
}
