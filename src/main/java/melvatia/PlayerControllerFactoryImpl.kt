package melvatia

import io.moj.mobile.android.fleet.feature.calverel.playerController.LiveViewPlayerController
import io.moj.mobile.android.fleet.feature.calverel.playerController.VideoPlayerController
import videoplayer.VideoPlayerControllerFactory

/**
 * Builds player controllers by passing every argument straight to the constructor, unchanged and
 * in the same order.
 */
internal class PlayerControllerFactoryImpl : VideoPlayerControllerFactory {

    /**
     * Callbacks may be null except onInitialLoading; isFullscreen is forwarded as the last
     * argument.
     */
    override fun createLivePlayerController(
        resetPlayerState: (() -> Unit)?,
        onPlayerError: ((Throwable) -> Unit)?,
        onInitialLoading: (Throwable) -> Unit,
        videoPlayerConfig: VideoPlayerControllerFactory.VideoPlayerConfig?,
        isFullscreen: Boolean,
    ): LiveViewPlayerController =
        LiveViewPlayerController(
            resetPlayerState,
            onPlayerError,
            onInitialLoading,
            videoPlayerConfig,
            isFullscreen
        )

    /**
     * Every parameter is nullable, so the controller must cope with absent callbacks, config or
     * clip id lookup.
     */
    override fun createVideoPlayerController(
        videoPlayerConfig: VideoPlayerControllerFactory.VideoPlayerConfig?,
        onStateChanged: ((Boolean, Boolean) -> Unit)?,
        startDownloadCallback: ((String) -> Unit)?,
        onVideoFinishCallback: (() -> Unit)?,
        getClipId: (() -> io.moj.java.sdk.model.media.ClipId?)?,
        onShouldResume: ((Boolean) -> Unit)?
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
