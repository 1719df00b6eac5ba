package player

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView

/**
 * A screen's player controller, made by [videoplayer.VideoPlayerControllerFactory]: it keeps the
 * screen's [PictureInPicturePlayerView] and its two players through the screen's lifecycle.
 */
abstract class VideoPlayerController : DefaultLifecycleObserver {
    /** Registers the players for the screen; with [addObserver] it follows the fragment's lifecycle. */
    abstract fun onCreate(savedInstanceState: Bundle?, fragment: BaseFragment, addObserver: Boolean)

    abstract fun attachView(playerView: PictureInPicturePlayerView)

    /** Sets the main and the small player's stream; two nulls stop both. */
    abstract fun setStreamUrls(mainPlayerUrlString: String?, bubblePlayerUrlString: String?)

    abstract fun saveState(outState: Bundle)

    abstract fun release()

    /** Runs before the screen navigates; the controllers stop their players in onStop. */
    open fun onNavigation() = Unit

    /** The screen's scroll position; controllers that follow it override this. */
    open fun onScrollChanged(scrollY: Int) = Unit
}
