/*
 * Builds video player controllers on request: one overload makes a live-view controller, the other
 * a clip playback controller. No state is kept, so each call returns a new controller wired to the
 * caller's callbacks and config.
 */
package melvatia

import io.moj.mobile.android.fleet.feature.calverel.playerController.LiveViewPlayerController
import io.moj.mobile.android.fleet.feature.calverel.playerController.VideoPlayerController
import androidx.media3.common.PlaybackException
import videoplayer.VideoPlayerControllerFactory

/**
 * Internal, so it is visible only within this module; callers reach it through the
 * VideoPlayerControllerFactory type.
 */
internal class PlayerControllerFactoryImpl : VideoPlayerControllerFactory {

    /**
     * liveSetup is forwarded as the last argument.
     */
    override fun create(
        resetPlayerState: () -> Unit,
        onPlayerError: (PlaybackException) -> Unit,
        onInitialLoading: (Boolean) -> Unit,
        videoPlayerConfig: VideoPlayerControllerFactory.VideoPlayerConfig,
        liveSetup: Boolean,
    ): LiveViewPlayerController =
        LiveViewPlayerController(
            resetPlayerState,
            onPlayerError,
            onInitialLoading,
            videoPlayerConfig,
            liveSetup
        )

    /**
     * Arguments are forwarded in the order they were received. getClipId and getVideoIds are
     * passed as functions, so they are called by the controller rather than here at creation.
     */
    override fun create(
        videoPlayerConfig: VideoPlayerControllerFactory.VideoPlayerConfig,
        onDownloadClip: (String?, String?) -> Unit,
        onPlayerError: (PlaybackException) -> Unit,
        getClipId: () -> String?,
        getVideoIds: () -> Pair<String?, String?>,
        onNavigateToShare: (String?) -> Unit
    ): VideoPlayerController =
        VideoPlayerController(
            videoPlayerConfig,
            onDownloadClip,
            onPlayerError,
            getClipId,
            getVideoIds,
            onNavigateToShare
        )
}
