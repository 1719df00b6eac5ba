/*
 * Connects a two-player picture-in-picture view to a main and a mini ExoPlayer, which are kept in
 * PlayerRegistry under one fixed key so inline and full-screen instances of this controller can
 * use the same pair. onCreate registers the factory that builds the pair, and attachView fetches
 * the pair from the registry, prepares it and wires this class in as the view's listener.
 * setStreamUrls loads the two streams, and the lifecycle callbacks stop and resume playback
 * through the resumePlaying and skipNextStop flags, which saveState and onCreate carry across a
 * Bundle. onCreate must run before attachView, and attachView must run before any method that
 * dereferences playerView with !!.
 */
package io.moj.mobile.android.fleet.feature.calverel.playerController

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import player.VideoPlayerController as BaseVideoPlayerController
import videoplayer.VideoPlayerControllerFactory.VideoPlayerConfig
import org.koin.android.ext.android.get
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView
import io.moj.mobile.android.fleet.base.view.widget.player.PipPlayerViewMode
import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import appapi.OkhttpClientResolver
import player.registry.PlayerRegistry
import playback.sync.SynchronizedRenderersFactory

/**
 * screenMode picks between inline behaviour (VideoPlayerCallbacks) and full-screen behaviour
 * (Fullscreen). The id callbacks are read each time a control is used, not cached.
 */
class VideoPlayerController(
    private val screenMode: VideoPlayerConfig,
    private val startDownloadCallback: (String?, String?) -> Unit,
    private val onPlayerError: (PlaybackException) -> Unit,
    private val getClipIdCallback: () -> String?,
    private val getVideoIdsCallback: () -> Pair<String?, String?>,
    private val onShareClicked: (String?) -> Unit,
) : BaseVideoPlayerController(), PictureInPicturePlayerView.ControlsListener, PictureInPicturePlayerView.PlayersListener {

    private var playerView: PictureInPicturePlayerView? = null
    private var fragment: BaseFragment? = null

    /**
     * Set in onStop when a player was playing. It is cleared only after play() is called in
     * onStart or onPlayersUnavailable, so the request survives until resuming actually happens.
     */
    private var resumePlaying: Boolean = false
    /**
     * Set just before the players are handed to the full-screen screen. The next onStop in
     * callbacks mode skips stopping and then resets the flag.
     */
    private var skipNextStop: Boolean = false

    /**
     * The rewind control starts a download of the two video ids, passed in the order of the pair:
     * first, then second.
     */
    override fun onRewind() {
        val cams = getVideoIdsCallback()
        startDownloadCallback(cams.first, cams.second)
    }

    /**
     * Resumes the main player only when an earlier stop recorded that something was playing.
     */
    override fun onPlayersUnavailable() {
        fragment?.startPostponedEnterTransition()
        if (resumePlaying) {
            resumePlaying = false
            playerView!!.mainPlayer?.play()
        }
    }

    /**
     * Records the swap state and re-registers the current pair, so a later attachView restores the
     * same layout.
     */
    override fun onSwapStateChanged(areSwapped: Boolean) {
        PlayerRegistry.registerVisibility(REQUEST_KEY, areSwapped)
        playerView!!.getPlayers()?.let { PlayerRegistry.register(REQUEST_KEY, it) }
    }

    /**
     * attachView reads this flag back and treats a missing value as enabled.
     */
    override fun onPipModeChanged(enabled: Boolean) {
        PlayerRegistry.registerKeepPlaying(REQUEST_KEY, enabled)
    }

    override fun onForward() {
        onShareClicked(getClipIdCallback())
    }

    override fun onFullscreenRequested() {
        val playerView = playerView!!
        val players = playerView.getPlayers() ?: return

        when (screenMode) {
            is VideoPlayerConfig.VideoPlayerCallbacks -> {
                // Each URI is null when that player has no current media item.
                val mainUri = players.first.currentMediaItem?.localConfiguration?.uri?.toString()
                val miniUri = players.second.currentMediaItem?.localConfiguration?.uri?.toString()
                // Nothing to show in full screen when neither player has media
                if (mainUri != miniUri || mainUri != null) {
                    // Example: main has no URI and mini has one, so the URIs differ and the pair
                    // is still registered and handed over.
                    PlayerRegistry.register(REQUEST_KEY, players.first to players.second)

                    // Prevent the upcoming onStop() from immediately pausing/stopping the player
                    skipNextStop = true
                    // The ids are passed to Playback in swapped order, second then first, after
                    // the clip id.
                    val (firstId, secondId) = getVideoIdsCallback()
                    screenMode.onPipRequest(
                        PiPFullScreenParams(
                            PiPFullScreenParams.Mode.Playback(getClipIdCallback(), secondId, firstId),
                        ),
                    )
                }
            }
            is VideoPlayerConfig.Fullscreen -> {
                screenMode.onFullscreen()
            }
        }
    }

    override fun onPlayerFailed(player: Player, playbackException: PlaybackException) {
        onPlayerError.invoke(playbackException)
    }

    /**
     * The lifecycle observer is added only when fragmentIsCreated is true. Without it, onStart and
     * onStop are never delivered to this controller.
     */
    override fun onCreate(savedInstanceState: Bundle?, fragment: BaseFragment, fragmentIsCreated: Boolean) {
        this.fragment = fragment
        if (fragmentIsCreated) {
            fragment.lifecycle.addObserver(this)
        }

        // The factory builds one shared OkHttp client for both players, so both streams are
        // fetched through the same client.
        PlayerRegistry.registerFactory(REQUEST_KEY) { ctx, f ->
            val okHttpClient = f.get<OkhttpClientResolver>().resolve()

            val mainPlayer = ExoPlayer.Builder(ctx)
                .setMediaSourceFactory(DefaultMediaSourceFactory(OkHttpDataSource.Factory(okHttpClient)))
                .build()

            // The mini player's renderers are built against mainPlayer, which ties its rendering
            // to the main player. It is prepared right away, and attachView prepares it again.
            val miniPlayer = ExoPlayer.Builder(ctx)
                .setMediaSourceFactory(DefaultMediaSourceFactory(OkHttpDataSource.Factory(okHttpClient)))
                .setRenderersFactory(SynchronizedRenderersFactory(ctx, mainPlayer))
                .build()

            miniPlayer.prepare()

            return@registerFactory mainPlayer to miniPlayer
        }

        // When a key is missing, getBoolean returns false, so an old Bundle restores both flags as
        // false.
        savedInstanceState?.let { state ->
            resumePlaying = state.getBoolean(RESUME_PLAYING_KEY)
        }

        savedInstanceState?.let { state ->
            skipNextStop = state.getBoolean(SKIP_NEXT_STOP_KEY)
        }
    }

    /**
     * Only the inline mode releases the main player and removes the registry entry. Fullscreen
     * leaves the shared pair in place.
     */
    override fun release() {
        when (screenMode) {
            is VideoPlayerConfig.VideoPlayerCallbacks -> {
                playerView!!.mainPlayer?.release()
                PlayerRegistry.unregister(REQUEST_KEY)
            }
            is VideoPlayerConfig.Fullscreen -> {}
        }
    }

    override fun saveState(outState: Bundle) {
        outState.putBoolean(RESUME_PLAYING_KEY, resumePlaying)
        outState.putBoolean(SKIP_NEXT_STOP_KEY, skipNextStop)
    }

    /**
     * This relies on onCreate having set fragment, because resolveAndSaveIfNeeded is passed
     * fragment!!.
     */
    override fun attachView(playerView: PictureInPicturePlayerView) {
        this.playerView = playerView

        playerView.setMode(PipPlayerViewMode.PLAYBACK)
        // Fullscreen mode is the full-screen player; the callbacks mode is the inline view.
        playerView.setIsFullScreen(screenMode is VideoPlayerConfig.Fullscreen)

        // A missing entry means not swapped.
        val playersSwapped = PlayerRegistry.getVisibility(REQUEST_KEY) ?: false
        playerView.setPlayersSwapped(playersSwapped)

        val players = PlayerRegistry.resolveAndSaveIfNeeded(
            playerView.context,
            fragment!!,
            REQUEST_KEY,
        )
        val mainPlayer = players.first
        val miniPlayer = players.second
        mainPlayer.prepare()
        miniPlayer.prepare()

        playerView.setPlayers(
            firstPlayer = mainPlayer,
            secondPlayer = miniPlayer,
        )

        playerView.setControlsListener(this)
        playerView.setPlayersListener(this)

        // A missing entry means picture-in-picture is enabled.
        val pipEnabled = PlayerRegistry.shouldKeepPlaying(REQUEST_KEY) ?: true
        playerView.setPipEnabled(pipEnabled)
    }

    override fun setStreamUrls(breakGlassUrl: String?, driverRecordUrl: String?) {
        val pv = playerView!!

        // When both URLs are null, the main player is stopped and both players are emptied. No new
        // media is loaded.
        if (breakGlassUrl == null && driverRecordUrl == null) {
            // Clear both and stop
            pv.mainPlayer?.stop()
            pv.mainPlayer?.clearMediaItems()
            pv.standbyPlayer?.clearMediaItems()
            return
        }

        val bgItem = breakGlassUrl?.let {
            MediaItem.Builder()
                .setUri(Uri.parse(it))
                .build()
        }

        val drItem = driverRecordUrl?.let {
            MediaItem.Builder()
                .setUri(Uri.parse(it))
                .build()
        }

        // A null item reaches updateMediaItems for whichever URL is missing, so only one side gets
        // media.
        pv.updateMediaItems(
            mediaItemFullScreen = bgItem,
            mediaItemSmall = drItem,
        )

        val miniState = pv.standbyPlayer?.playbackState
        val syncedState = pv.mainPlayer?.wrappedPlayer?.playbackState
        // Playback is requested unless both players already report the same state, that state is
        // STATE_READY, and isPlaying is false on both; a missing player makes the comparison differ
        // and also requests playback.
        if (miniState != syncedState ||
            pv.mainPlayer?.wrappedPlayer?.playbackState != Player.STATE_READY ||
            pv.mainPlayer?.wrappedPlayer?.isPlaying != false ||
            pv.standbyPlayer?.isPlaying != false
        ) {
            pv.setPlayWhenReady(true)
        }

        // Prepare runs after the media update, so the newly loaded items start buffering.
        pv.mainPlayer?.prepare()
    }

    override fun onStart(owner: LifecycleOwner) {
        val playerView = playerView!!
        // Prepare runs again because onStop may have stopped the main player, which leaves it
        // idle.
        playerView.mainPlayer?.prepare()

        // Resuming waits until both players report the same state and that state is STATE_READY;
        // until then resumePlaying stays set so a later onStart or onResume can retry.
        if (resumePlaying) {
            val miniState = playerView.standbyPlayer?.playbackState
            if (miniState == playerView.mainPlayer?.wrappedPlayer?.playbackState) {
                if (playerView.standbyPlayer?.playbackState == Player.STATE_READY) {
                    playerView.mainPlayer?.play()
                    resumePlaying = false
                }
            }
        }
    }

    /**
     * In both modes, resumePlaying is set only if something was playing, so a paused player is not
     * resumed later.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        val fragment = fragment!!
        when (screenMode) {
            is VideoPlayerConfig.VideoPlayerCallbacks -> {
                // If the fragment is being removed, this returns before skipNextStop is reset, so
                // the flag keeps its value.
                if (fragment.isRemoving) return
                if (!skipNextStop) {
                    if (playerView!!.isAnyPlaying()) {
                        resumePlaying = true
                    }
                    playerView!!.mainPlayer?.stop()
                }

                // Reset the skip flag
                skipNextStop = false
            }
            is VideoPlayerConfig.Fullscreen -> {
                // A configuration change or a removal does not stop playback here. This branch
                // does not use skipNextStop.
                if (!fragment.requireActivity().isChangingConfigurations && !fragment.isRemoving) {
                    if (playerView?.isAnyPlaying() == true) {
                        resumePlaying = true
                    }
                    playerView?.mainPlayer?.stop()
                }
            }
        }
    }

    companion object {

        /**
         * The registry key is a constant, so every instance of this class shares one registry
         * entry and one player pair.
         */
        private const val REQUEST_KEY = "video_player_controller_request"
        private const val RESUME_PLAYING_KEY = "state_resume_playing"
        private const val SKIP_NEXT_STOP_KEY = "state_skip_Next_stop"
    }
}
