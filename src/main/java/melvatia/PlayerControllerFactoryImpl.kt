package melvatia

import io.moj.mobile.android.fleet.feature.calverel.playerController.LiveViewPlayerController
import io.moj.mobile.android.fleet.feature.calverel.playerController.VideoPlayerController
import androidx.media3.common.PlaybackException
import videoplayer.VideoPlayerControllerFactory

/**
 * Builds player controllers by passing every argument straight to the constructor, unchanged and
 * in the same order.
 */
internal class PlayerControllerFactoryImpl : VideoPlayerControllerFactory {

    /**
     * isFullscreen is forwarded as the last argument.
     */
    override fun create(
        resetPlayerState: () -> Unit,
        onPlayerError: (PlaybackException) -> Unit,
        onInitialLoading: (Boolean) -> Unit,
        videoPlayerConfig: VideoPlayerControllerFactory.VideoPlayerConfig,
        isFullscreen: Boolean,
    ): LiveViewPlayerController =
        LiveViewPlayerController(
            resetPlayerState,
            onPlayerError,
            onInitialLoading,
            videoPlayerConfig,
            isFullscreen
        )

    override fun create(
        videoPlayerConfig: VideoPlayerControllerFactory.VideoPlayerConfig,
        onStateChanged: (String?, String?) -> Unit,
        startDownloadCallback: (PlaybackException) -> Unit,
        onVideoFinishCallback: () -> String?,
        getClipId: () -> Pair<String?, String?>,
        onShouldResume: (String?) -> Unit
    ): VideoPlayerController =
        VideoPlayerController(
            videoPlayerConfig,
            onStateChanged,
            startDownloadCallback,
            onVideoFinishCallback,
            getClipId,
            onShouldResume
        )
}
