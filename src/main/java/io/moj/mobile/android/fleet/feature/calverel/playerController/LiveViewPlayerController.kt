/*
 * Drives a two-player live video view (a main and a bubble player) and keeps it in sync with a
 * fullscreen screen through PlayerRegistry entries stored under one key. onCreate must run first:
 * it keeps the fragment, registers a factory that builds two ExoPlayers reading over OkHttp, and
 * restores the skip flag. attachView then resolves the pair by that key, starts both players and
 * listens to the view, and only after that can setStreamUrls load URLs. Failures flow through
 * onPlayerFailed, which either rewinds to the live edge, retries HTTP status errors or tears
 * playback down through stopPlayback. While playing, an inner timer refreshes the shown stream
 * progress each second, and lifecycle callbacks start, stop and cancel it.
 */
package io.moj.mobile.android.fleet.feature.calverel.playerController

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.Util
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView
import io.moj.mobile.android.fleet.base.view.widget.player.PipPlayerViewMode
import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams
import logging.AppLogger
import appapi.OkhttpClientResolver
import org.koin.android.ext.android.get
import player.registry.PlayerRegistry
import app.util3.simpleClassName
import player.VideoPlayerController
import java.util.Formatter
import videoplayer.VideoPlayerControllerFactory.VideoPlayerConfig
import videoplayer.VideoPlayerControllerFactory.VideoPlayerConfig.Fullscreen
import videoplayer.VideoPlayerControllerFactory.VideoPlayerConfig.VideoPlayerCallbacks

/**
 * The callbacks report resets, fatal errors and initial-loading changes to the owner; screenMode
 * picks between the embedded behaviour (VideoPlayerCallbacks, which stops and releases the stream)
 * and the Fullscreen behaviour, which only manages its timer.
 */
internal class LiveViewPlayerController(
    private val resetLiveViewState: () -> Unit,
    private val onPlayerError: (PlaybackException) -> Unit,
    private val onInitialLoading: (Boolean) -> Unit,
    private val screenMode: VideoPlayerConfig,
    private val liveSetup: Boolean = false,
) : VideoPlayerController(),
    PictureInPicturePlayerView.ControlsListener,
    PictureInPicturePlayerView.PlayersListener {

    companion object {
        /**
         * Bundle key under which skipNextStop survives recreation, so a pending hand-off to PiP is
         * not lost.
         */
        private const val STATE_SKIP_NEXT_STOP = "state_skip_Next_stop"
        /**
         * Every registry call uses this key, so the embedded and fullscreen controllers share the
         * same players, swap state and keep-playing flag.
         */
        private const val PLAYER_REGISTRY_KEY = "live_video_player_controller_request"
    }

    /**
     * Set in onCreate and read through hostFragmentSafe, which throws if onCreate has not run.
     */
    private var hostFragment: BaseFragment? = null
    /**
     * Set in attachView; playerViewSafe throws before that, while stopPlayback and the timer use
     * null-safe access.
     */
    private var playerView: PictureInPicturePlayerView? = null
    private var durationTimer: DurationTimer? = null

    /**
     * Set to true only in onPlayersUnavailable; it decides whether an HTTP error is retried at
     * once or after a delay, and gates the fullscreen request.
     */
    private var playbackStarted = false
    /**
     * Consecutive HTTP-status retries, reset when playback starts or stops. With the check
     * retryCount > maxRetries, failures 1 to 25 are retried and the 26th aborts.
     */
    private var retryCount = 0
    private val maxRetries = 24L // 2 min in 5 seconds interval
    /**
     * When true, the next onStop leaves the stream running; set before handing players to the PiP
     * request and cleared at the end of each embedded-mode onStop.
     */
    private var skipNextStop = false

    /**
     * Posted with a 5 s delay when an HTTP error occurs before playback started, and removed in
     * stopPlayback so a stopped view is not re-prepared.
     */
    private val retryRunnable = Runnable {
        playerView?.mainPlayer?.prepare()
    }

    override fun onCreate(savedInstanceState: Bundle?, fragment: BaseFragment, addObserver: Boolean) {
        hostFragment = fragment

        // Register as lifecycle observer only when requested
        if (addObserver) {
            fragment.lifecycle.addObserver(this)
        }

        // The factory builds two identically configured players and returns them as a pair,
        // preparing only the second one here; attachView later resolves the pair by the same key.
        PlayerRegistry.registerFactory(
            PLAYER_REGISTRY_KEY,
            initialization = { ctx, f ->
                val okHttpProvider = f.get<OkhttpClientResolver>()

                fun createPlayer(): ExoPlayer =
                    ExoPlayer
                        .Builder(ctx)
                        .setMediaSourceFactory(
                            DefaultMediaSourceFactory(OkHttpDataSource.Factory(okHttpProvider.resolve())).apply {
                                // A zero offset targets the live edge itself rather than a point
                                // behind it.
                                setLiveTargetOffsetMs(0L)
                            },
                        ).build()

                createPlayer() to createPlayer().apply {
                    prepare()
                }
            },
        )

        // Restoring the flag means a hand-off requested before recreation still suppresses the
        // next stop.
        if (savedInstanceState != null) {
            skipNextStop = savedInstanceState.getBoolean(STATE_SKIP_NEXT_STOP)
        }
    }

    /**
     * Throws IllegalStateException when used before onCreate, as playerViewSafe does before
     * attachView.
     */
    private val hostFragmentSafe: BaseFragment
        get() = checkNotNull(hostFragment)

    private val playerViewSafe: PictureInPicturePlayerView
        get() = checkNotNull(playerView)

    /**
     * Moves the controller into the started state: clears initial loading, resets the retry
     * budget, plays the main player and starts the one-second timer.
     */
    override fun onPlayersUnavailable() {
        // Start the enter transition when playback is ready
        hostFragment?.startPostponedEnterTransition()

        // Mark playback as ready (first video frame rendered)
        onInitialLoading(false)

        // Mark playback as started
        playbackStarted = true
        retryCount = 0

        // Start the Live player controller
        playerViewSafe.mainPlayer?.play()

        // Start duration timer immediately after playback is ready
        startDurationTimer()
    }

    override fun onRewind() {
        // Nothing to do
    }

    override fun onForward() {
        // Nothing to do - stream duration is updated every second
    }

    override fun onFullscreenRequested() {
        // Does nothing when the view has no player pair yet.
        playerViewSafe.getPlayers()?.let { (mainPlayer, bubblePlayer) ->
            when (val screenMode = screenMode) {
                is VideoPlayerCallbacks -> {
                    // If any source is set and playback already ready, open fullscreen
                    val mainUri = mainPlayer.currentMediaItem?.localConfiguration?.uri?.toString()
                    val bubbleUri = bubblePlayer.currentMediaItem?.localConfiguration?.uri?.toString()
                    // Both URIs null makes each side of the OR false, so at least one player must
                    // have a source (e.g. main null and bubble set passes), and playback must have
                    // started.
                    if ((mainUri != bubbleUri || mainUri != null) && playbackStarted) {

                        // Store the current players, for the fullscreen fragment to pick up
                        PlayerRegistry.register(PLAYER_REGISTRY_KEY, mainPlayer to bubblePlayer)

                        // Let PiP take care of stopping the stream afterwards.
                        skipNextStop = true

                        // Start PiP fullscreen
                        screenMode.onPipRequest(PiPFullScreenParams(PiPFullScreenParams.Mode.Live(playerViewSafe.getMode())))
                    }
                }

                is Fullscreen -> screenMode.onFullscreen()
            }
        }
    }

    /**
     * Stores the swap state and the current pair so attachView on the other screen restores the
     * same arrangement.
     */
    override fun onSwapStateChanged(swapped: Boolean) {
        PlayerRegistry.registerVisibility(PLAYER_REGISTRY_KEY, swapped)

        playerViewSafe.getPlayers()?.let { players ->
            PlayerRegistry.register(PLAYER_REGISTRY_KEY, players)
        }
    }

    /**
     * attachView reads this back, defaulting to enabled when nothing was stored.
     */
    override fun onPipModeChanged(enabled: Boolean) {
        PlayerRegistry.registerKeepPlaying(PLAYER_REGISTRY_KEY, enabled)
    }

    /**
     * Three branches: falling behind the live window re-seeks without touching the retry budget,
     * HTTP status errors retry until the budget is spent, and any other error stops playback and
     * reports it.
     */
    override fun onPlayerFailed(player: Player, playbackException: PlaybackException) {
        if (playbackException.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            AppLogger.warn(
                tag = simpleClassName(),
                message = "Playback exception: Caught BEHIND_LIVE_WINDOW, going to reset streaming position",
            )
            // The old position is no longer inside the live window, so the player jumps to its
            // default position before re-preparing.
            player.seekToDefaultPosition()
            player.prepare()
        } else {
            // Only an InvalidResponseCodeException as the direct cause counts; one nested deeper
            // falls to the abort branch.
            val isInvalidResponseCode = playbackException.cause is HttpDataSource.InvalidResponseCodeException
            if (isInvalidResponseCode) {
                // Budget spent: the same teardown and report as any other fatal error.
                if (retryCount > maxRetries) {
                    onInitialLoading(false)
                    stopPlayback()
                    onPlayerError(playbackException)
                } else {
                    if (playbackStarted) {
                        AppLogger.warn(
                            tag = simpleClassName(),
                            message =
                                "Playback exception: Caught invalid response code exception during playback, trying again",
                        )
                        // During playback the player is re-seeked to the live edge and re-prepared
                        // immediately.
                        retryCount++
                        player.seekToDefaultPosition()
                        player.prepare()
                    } else {
                        AppLogger.warn(
                            tag = simpleClassName(),
                            message =
                                "Playback exception: Caught invalid response code exception during initialization",
                        )
                        // Before playback starts, the main player is re-prepared 5 s later through
                        // retryRunnable; 25 delayed retries span about 125 s before the 26th
                        // failure aborts.
                        retryCount++
                        playerViewSafe.postDelayed(retryRunnable, 5000)
                    }
                }
            } else {
                // abort on other kinds of errors
                onInitialLoading(false)
                stopPlayback()
                onPlayerError(playbackException)
            }
        }
    }

    /**
     * Must follow onCreate, since resolving players needs the host fragment.
     */
    override fun attachView(view: PictureInPicturePlayerView) {
        playerView = view

        // Setup view state
        view.setMode(if (liveSetup) PipPlayerViewMode.LIVE_SETUP else PipPlayerViewMode.LIVE)
        view.setIsFullScreen(screenMode is Fullscreen)

        // Retrieve and start players
        val swapped = PlayerRegistry.getVisibility(PLAYER_REGISTRY_KEY) ?: false
        // Swap state defaults to not swapped when the registry holds none.
        view.setPlayersSwapped(swapped)

        // resolvePlayers returns the pair for the shared key, both of which are started right
        // away.
        val (mainPlayer, bubblePlayer) = PlayerRegistry.resolvePlayers(view.context, hostFragmentSafe, PLAYER_REGISTRY_KEY)

        // Resume playback
        mainPlayer.play()
        bubblePlayer.play()
        view.setPlayers(firstPlayer = mainPlayer, secondPlayer = bubblePlayer)

        // Register listeners and keep in sync with full screen fragment
        view.setControlsListener(this)
        view.setPlayersListener(this)
        // Keep-playing defaults to true, so PiP stays enabled unless onPipModeChanged stored
        // false.
        val keepPlaying = PlayerRegistry.shouldKeepPlaying(PLAYER_REGISTRY_KEY) ?: true
        view.setPipEnabled(keepPlaying)
    }

    /**
     * Both URLs null stops the main and standby players; otherwise each non-null URL becomes a
     * MediaItem, the view receives both items (either may be null), and the main player is
     * prepared.
     */
    override fun setStreamUrls(
        mainPlayerUrlString: String?,
        bubblePlayerUrlString: String?,
    ) {
        val playerView = playerViewSafe

        if (mainPlayerUrlString == null && bubblePlayerUrlString == null) {
            // If there are no urls to set, stop whatever is currently playing
            onInitialLoading(false)
            playerView.mainPlayer?.stop()

            // Stop the standby player
            playerView.standbyPlayer?.stop()
        } else {
            // Build media items
            fun buildMediaItem(mediaUri: String): MediaItem =
                MediaItem
                    .Builder()
                    .setUri(Uri.parse(mediaUri))
                    .build()

            val mainPlayerMediaItem =
                mainPlayerUrlString?.let {
                    buildMediaItem(it)
                }
            val bubblePlayerMediaItem =
                bubblePlayerUrlString?.let {
                    buildMediaItem(it)
                }

            // Set the sources
            if (playerView.updateMediaItems(mainPlayerMediaItem, bubblePlayerMediaItem)) {
                // Initial loading is signalled only when updateMediaItems returns true;
                // onPlayersUnavailable or a fatal error clears it again.
                onInitialLoading(true)
            }

            // Prepare the players
            playerView.mainPlayer?.prepare()
        }
    }

    override fun saveState(outState: Bundle) {
        // Only skipNextStop is persisted; the retry count and started flag begin again from false
        // and zero after recreation.
        outState.putBoolean(STATE_SKIP_NEXT_STOP, skipNextStop)
    }

    override fun release() {
        // Embedded mode releases the main player and drops the registry entry; fullscreen mode
        // only cancels its timer.
        when (screenMode) {
            is VideoPlayerCallbacks -> {
                // Detach the controls and drop the stored players
                playerViewSafe.mainPlayer?.release()
                PlayerRegistry.unregister(PLAYER_REGISTRY_KEY)
            }

            is Fullscreen -> {
                // Timer needs manual cleanup
                durationTimer?.cancel()
                durationTimer = null
            }
        }
    }

    private fun startDurationTimer() {
        // At most one timer runs; calls while one exists do nothing.
        if (durationTimer != null) return

        // Destructuring takes only the first player of the pair; no timer starts when the view has
        // no players.
        playerViewSafe.getPlayers()?.let { (mainPlayer) ->
            // Creating and starting a new timer instance
            durationTimer =
                DurationTimer(mainPlayer).apply {
                    start()
                }
        }
    }

    /**
     * Full teardown shared by fatal errors, onStop and the timer: stops the main player, clears
     * both sources, drops a pending retry, resets the owner's live state, the started flag and
     * retry count, and cancels the timer.
     */
    private fun stopPlayback() {
        playerView?.mainPlayer?.stop()
        playerView?.updateMediaItems(null, null)
        playerView?.removeCallbacks(retryRunnable)
        resetLiveViewState()
        playbackStarted = false
        retryCount = 0
        durationTimer?.cancel()
        durationTimer = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Start duration timer on resume if already playing
        if (playerView?.isAnyPlaying() == true) {
            startDurationTimer()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        val fragment = hostFragmentSafe

        // Stop the stream
        when (screenMode) {
            is VideoPlayerCallbacks -> {
                // The stream keeps running across configuration changes such as rotation and after
                // a fullscreen hand-off; otherwise leaving the screen stops it.
                if (!skipNextStop && !fragment.requireActivity().isChangingConfigurations) {
                    stopPlayback()
                }

                // The timer is cancelled in every case and the hand-off flag consumed, so only one
                // stop is ever skipped per hand-off.
                durationTimer?.cancel()
                durationTimer = null
                skipNextStop = false
            }

            is Fullscreen -> {} // Not responsible for stopping the stream
        }
    }

    /**
     * Updates the live stream duration every second.
     */
    inner class DurationTimer(private val mainPlayer: Player) : CountDownTimer(Long.MAX_VALUE, 1000) {
        /**
         * Ticks every 1000 ms; with Long.MAX_VALUE as the total the countdown does not finish in
         * practice, so it ends through cancel.
         */
        override fun onTick(millisUntilFinished: Long) {
            mainPlayer.apply {
                val currentTimeline = currentTimeline
                val currentWindowIndex = currentWindowIndex
                if (currentWindowIndex >= 0) { // If there is a current window.
                    try {
                        // Use the current window to get live stream time
                        val liveStreamPosition =
                            currentPosition +
                                (currentTimeline.getWindow(currentWindowIndex, Timeline.Window()).durationUs / 1000)
                        // Position in ms is currentPosition plus the window duration converted
                        // from microseconds; progress divides it by 600, so 30000 ms gives 50,
                        // anything from 60000 ms shows 100, and 75000 ms formats as 01:15.
                        playerView?.let { playerView ->
                            playerView.updateStreamProgress(
                                // Progress, capped at 100
                                (liveStreamPosition.toDouble() / 10 / 60).toInt().coerceAtMost(100),

                                // Duration formatted
                                Util.getStringForTime(StringBuilder(), Formatter(), liveStreamPosition),
                            )
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        // getWindow throws when the index is outside the timeline, e.g. an empty
                        // one; that tick is skipped and the timer keeps running.
                        AppLogger.warn(
                            tag = this@DurationTimer.simpleClassName(),
                            message = "Error while trying to update stream duration",
                            throwable = e,
                        )
                    }
                }

                // A non-live window whose position has reached its duration ends playback, and
                // stopPlayback also cancels this timer.
                if (!isCurrentWindowLive && currentPosition >= duration) {
                    stopPlayback()
                }
            }
        }

        /**
         * Nothing to do; the timer is stopped through cancel instead.
         */
        override fun onFinish() {}
    }
}
