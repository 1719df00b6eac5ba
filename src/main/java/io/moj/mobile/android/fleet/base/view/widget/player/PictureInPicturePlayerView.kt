/*
 * Shows two media3 players at once, one filling the view and one small overlay, and lets the user
 * swap them or hide the small one. setPlayers wraps the two ExoPlayers in CombinedPlayer
 * instances, so transport commands sent through either view drive both players, and binds them to
 * the main and small player views. Player listeners are added on attach and removed on detach or
 * when setPlayers replaces the players; they report idle and failure events through
 * PlayersListener and refresh the play/pause icons. Events from the main player view's controls
 * arrive through ForcePlayerView.ControlsListener and are either passed on to ControlsListener or
 * handled here as swap and PiP toggles. setMode must run, from the pipMode attribute or directly,
 * before getMode or setPlayers, because mode is lateinit.
 */
package io.moj.mobile.android.fleet.base.view.widget.player

import androidx.media3.common.util.Util

import androidx.media3.exoplayer.ExoPlayer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import java.util.Formatter
import androidx.media3.common.PlaybackException

import com.google.android.material.progressindicator.LinearProgressIndicator

import io.moj.mobile.android.fleet.base.R
import io.moj.mobile.android.fleet.base.databinding.ViewPictureInPicturePlayerBinding

import logging.AppLogger
import app.util3.simpleClassName

import androidx.media3.common.Timeline
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

class PictureInPicturePlayerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes),
    ForcePlayerView.ControlsListener {

    /**
     * Receives the controls events this view does not handle itself; onFullscreenRequested is sent
     * when the main view reports its play/pause control (see onPlayPause).
     */
    interface ControlsListener {
        fun onRewind()
        fun onForward()
        fun onFullscreenRequested()
    }

    /**
     * The layout is inflated with this view as its parent before binding, because bind looks up
     * children that must already exist.
     */
    val binding: ViewPictureInPicturePlayerBinding = run {
        View.inflate(ctx, R.layout.view_picture_in_picture_player, this)
        ViewPictureInPicturePlayerBinding.bind(this)
    }

    /**
     * Looked up inside the main player view's own hierarchy; requireViewById throws if the id is
     * absent, so construction fails when that layout lacks the view.
     */
    private val primaryToggleButton: ImageView =
        binding.mainPlayerView.requireViewById(2131362105)

    private val secondaryToggleButton: ImageView =
        binding.mainPlayerView.requireViewById(2131363156)

    /**
     * The auto-hide logic slides this view out and back in.
     */
    private val controlsView: View = binding.mainPlayerView.controlsView

    /**
     * onPipToggle flips this flag. setPlayersSwapped sets it without moving the players.
     * updateMediaItems reads it to decide which player receives which item.
     */
    private var playersSwapped =
        false // whether the main and small players are switched
    private var autoHideControls: Boolean = false
    /**
     * Only the LIVE_SETUP mode sets this to false. Once it is false, auto-hide no longer fades the
     * primary toggle out or back in.
     */
    private var fadeOverlayEnabled: Boolean = true

    private var pipEnabled = true
    private lateinit var mode: PipPlayerViewMode
    /**
     * mainPlayer wraps both players with the first as primary; standbyPlayer is the bare second
     * player. Calls that CombinedPlayer does not override, such as setMediaItem, reach only the
     * first player through mainPlayer.
     */
    var mainPlayer: CombinedPlayer? = null
        private set
    var standbyPlayer: ExoPlayer? = null
        private set
    /**
     * Slot 0 holds the listener added to the main view's player, and slot 1 holds the one added to
     * the small view's player. onPipToggle reverses the array when it swaps the players, so each
     * slot stays paired with the view that now holds that listener's player.
     */
    private val playerListeners = Array<Player.Listener?>(2) { null }

    /**
     * Fractions of this view's measured size. With the defaults, a 1080 x 600 view gets a 216 x
     * 180 small player.
     */
    private var widthRatio: Float = DEFAULT_WIDTH_RATIO
    private var heightRatio: Float = DEFAULT_HEIGHT_RATIO
    /** The small player's share of this view's width and height (an alert's clip item sets them). */
    var smallPlayerWidthRatio: Float by this::widthRatio
    /**
     * Both properties delegate to the backing fields. The size is applied only in the single
     * pre-draw pass set up in init, so later changes do not resize a view that has already been
     * drawn.
     */
    var smallPlayerHeightRatio: Float by this::heightRatio

    private var controlsListener: ControlsListener? = null
    private var playersListener: PlayersListener? = null

    /**
     * The same Runnable instance is kept so removeCallbacks can cancel a hide that is already
     * pending.
     */
    private val hideControlsTask = Runnable { hideControls() }

    init {
        binding.mainPlayerView.controlsListener = this

        // Attributes are read before the layout checks below, because the auto-hide branch depends
        // on pipAutoHideControls.
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.PictureInPicturePlayerView, defStyleAttr, defStyleRes)
            try {
                // An unknown mode value makes the `!!` throw. Without attrs, mode stays unset until
                // setMode is called.
                val modeValue = arr.getInt(R.styleable.PictureInPicturePlayerView_pipMode, 1)
                setMode(PipPlayerViewMode.values().find { it.value == modeValue }!!)
                heightRatio = arr.getFloat(R.styleable.PictureInPicturePlayerView_pipPlayerHeightRatio, DEFAULT_HEIGHT_RATIO)
                widthRatio = arr.getFloat(R.styleable.PictureInPicturePlayerView_pipPlayerWidthRatio, DEFAULT_WIDTH_RATIO)
                autoHideControls = arr.getBoolean(R.styleable.PictureInPicturePlayerView_pipAutoHideControls, false)
            } finally {
                // Recycled in finally so the TypedArray is returned even when the mode lookup
                // throws.
                arr.recycle()
            }
        }

        // hideControls slides the controls down by their height, which is zero before layout. If
        // the view is not laid out yet, a one-shot layout listener waits for the first layout; it
        // removes itself so it runs only once.
        if (autoHideControls) {
            if (isLaidOut && !isLayoutRequested) {
                hideControls()
                updatePlayPauseIcons()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        hideControls()
                        updatePlayPauseIcons()
                    }
                })
            }
        } else {
            if (isLaidOut && !isLayoutRequested) {
                updatePlayPauseIcons()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        updatePlayPauseIcons()
                    }
                })
            }
        }

        // size the small player relative to this view once it is measured
        doOnPreDraw {
            // Runs once, just before the first draw, when measuredWidth and measuredHeight are
            // known. For example, 1080 * 0.2f gives a width of 216.
            val smallPlayer = binding.smallPlayerView
            with(smallPlayer.layoutParams as ConstraintLayout.LayoutParams) {
                width = (measuredWidth * widthRatio).toInt()
                height = (measuredHeight * heightRatio).toInt()
                smallPlayer.layoutParams = this
            }
        }
    }

    /**
     * Listeners are tied to the window lifetime so players stop calling back into a detached view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addPlayerListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removePlayerListeners()
    }

    /**
     * Every touch reveals the controls while auto-hide is on. The method still returns super's
     * result, so the touch reaches the children as usual.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (autoHideControls) {
            controlsView.apply {
                clearAnimation()
                isVisible = true
                if (fadeOverlayEnabled) {
                    primaryToggleButton.apply {
                        clearAnimation()
                        isVisible = true
                        if (alpha != 1f) animate().alpha(1f)
                    }
                }

                // Any pending hide is cancelled first, so each touch restarts the 1.5 s timer
                // instead of stacking several hides.
                this@PictureInPicturePlayerView.removeCallbacks(hideControlsTask)
                // If the controls are already in place, the hide is scheduled now. Otherwise it is
                // scheduled after the slide-back animation ends, so the hide does not cut that
                // animation short.
                if (translationY == 0f) {
                    this@PictureInPicturePlayerView.postDelayed(hideControlsTask, AUTO_HIDE_TIMEOUT)
                } else {
                    animate().translationY(0f).withEndAction {
                        this@PictureInPicturePlayerView.postDelayed(hideControlsTask, AUTO_HIDE_TIMEOUT)
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Listeners go on whatever player each view holds, so a view with no player gets none. Each
     * error lambda captures that view's player, so onPlayerFailed reports the player that was
     * bound to the view when the listener was added.
     */
    private fun addPlayerListeners() {
        val firstPlayer = binding.mainPlayerView.player
        val secondPlayer = binding.smallPlayerView.player
        firstPlayer?.let { player ->
            playerListeners[DEFAULT_INDEX] = PlayerEventListener(
                { notifyIfBothPlayersIdle() },
                { error -> playersListener?.onPlayerFailed(player, error) },
                { updatePlayPauseIcons() },
            )
                .also { listener -> player.addListener(listener) }
        }
        secondPlayer?.let { player ->
            playerListeners[DEFAULT_INDEX + 1] = PlayerEventListener(
                { notifyIfBothPlayersIdle() },
                { error -> playersListener?.onPlayerFailed(player, error) },
                { updatePlayPauseIcons() },
            )
                .also { listener -> player.addListener(listener) }
        }
    }

    /**
     * Each listener is removed from the player its view holds now, and its slot is cleared, so a
     * second call does nothing.
     */
    private fun removePlayerListeners() {
        playerListeners[DEFAULT_INDEX]?.let { listener ->
            binding.mainPlayerView.player?.removeListener(listener)
            playerListeners[DEFAULT_INDEX] = null
        }
        playerListeners[DEFAULT_INDEX + 1]?.let { listener ->
            binding.smallPlayerView.player?.removeListener(listener)
            playerListeners[DEFAULT_INDEX + 1] = null
        }
    }

    /**
     * The controls slide down by their own height and only become invisible when the animation
     * ends. INVISIBLE keeps the space they take in the layout.
     */
    private fun hideControls() {
        controlsView.run {
            clearAnimation()
            animate().translationY(binding.mainPlayerView.controlsView.height.toFloat())
                .withEndAction {
                    controlsView.isInvisible = true
                }
            if (fadeOverlayEnabled) {
                primaryToggleButton.run {
                    clearAnimation()
                    animate().alpha(0f).withEndAction {
                        primaryToggleButton.isInvisible = true
                    }
                }
            }
        }
    }

    /**
     * Items are compared only by their local configuration uri. For example, a player with no
     * current item and a null mediaItem compare equal, so updateMediaItems leaves that player
     * untouched.
     */
    private fun isSameMediaItem(player: Player?, mediaItem: MediaItem?): Boolean {
        val mediaItemId1 = player?.currentMediaItem?.localConfiguration?.uri
        val mediaItemId2 = mediaItem?.localConfiguration?.uri
        return mediaItemId1 == mediaItemId2
    }

    /**
     * findViewById may return null; in that case that part of the update is skipped.
     */
    fun updateStreamProgress(progress: Int, duration: String) {
        binding.mainPlayerView.findViewById<TextView>(2131362390)?.text = duration
        binding.mainPlayerView.findViewById<LinearProgressIndicator>(2131363003)
            ?.apply {
                setProgress(progress)
            }
    }

    /**
     * Returns true if any player was given a new item or cleared. When swapped, the item for the
     * full-screen view goes to standbyPlayer, whose player the main view shows after the swap. For
     * example, unswapped, with the same uri for the full-screen item and a new one for the small
     * item, only standbyPlayer changes and the result is true.
     */
    fun updateMediaItems(mediaItemFullScreen: MediaItem?, mediaItemSmall: MediaItem?): Boolean {
        var updatePlayers = false
        if (!playersSwapped) {
            if (!isSameMediaItem(mainPlayer, mediaItemFullScreen)) {
                // update the main player
                if (mediaItemFullScreen != null) {
                    mainPlayer?.setMediaItem(mediaItemFullScreen)
                } else {
                    mainPlayer?.clearMediaItems()
                }
                updatePlayers = true
            }

            if (!isSameMediaItem(standbyPlayer, mediaItemSmall)) {
                if (mediaItemSmall != null) {
                    standbyPlayer?.setMediaItem(mediaItemSmall)
                } else {
                    standbyPlayer?.clearMediaItems()
                }
                updatePlayers = true
            }
        } else {
            if (!isSameMediaItem(standbyPlayer, mediaItemFullScreen)) {
                if (mediaItemFullScreen != null) {
                    standbyPlayer?.setMediaItem(mediaItemFullScreen)
                } else {
                    standbyPlayer?.clearMediaItems()
                }
                updatePlayers = true
            }
            if (!isSameMediaItem(mainPlayer, mediaItemSmall)) {
                if (mediaItemSmall != null) {
                    mainPlayer?.setMediaItem(mediaItemSmall)
                } else {
                    mainPlayer?.clearMediaItems()
                }
                updatePlayers = true
            }
        }
        return updatePlayers
    }

    /**
     * wrappedPlayer is the first ExoPlayer inside mainPlayer. The result is true if either player
     * is playing.
     */
    fun isAnyPlaying(): Boolean {
        return mainPlayer?.wrappedPlayer?.isPlaying == true || standbyPlayer?.isPlaying == true
    }

    private fun notifyIfBothPlayersIdle() {
        // A player counts as idle when it reports STATE_READY or has no current media item. With no
        // players set, both checks pass, so onPlayersUnavailable fires.
        val mainPlayerIdle =
            (mainPlayer?.wrappedPlayer?.playbackState == Player.STATE_READY || mainPlayer?.wrappedPlayer?.currentMediaItem == null)
        // Called on every playback state change of either player.
        val secondPlayerIdle =
            (standbyPlayer?.playbackState == Player.STATE_READY || standbyPlayer?.currentMediaItem == null)
        if (mainPlayerIdle && secondPlayerIdle) {
            playersListener?.onPlayersUnavailable()
        }
    }

    /**
     * The main view holds a CombinedPlayer, whose playWhenReady is the AND of both players. So if
     * either player is not set to play when ready, both buttons show the same "show play" icon.
     */
    private fun updatePlayPauseIcons() {
        val showPlay = Util.shouldShowPlayButton(binding.mainPlayerView.player, true)
        val icon = if (showPlay) 2131231148 else 2131231145
        secondaryToggleButton.setImageResource(icon)

        val primaryToggleButtonIcon = if (showPlay) 2131231148 else 2131231145
        primaryToggleButton.setImageResource(primaryToggleButtonIcon)
    }

    /* interface implementation : ControlsListener */
    override fun onRewind(playerView: ForcePlayerView) {
        // The listener is told only when the main player's current media item has a local
        // configuration with a uri and a listener is set.
        val mediaItem = mainPlayer?.wrappedPlayer?.currentMediaItem?.localConfiguration ?: return
        val mediaUri = mediaItem.uri ?: return
        val listener = controlsListener ?: return
        mediaUri.toString()
        standbyPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()
        listener.onRewind()
    }

    /**
     * Passed through unchanged; nothing happens if no ControlsListener is set.
     */
    override fun onForward(playerView: ForcePlayerView) {
        controlsListener?.onForward()
    }

    /**
     * The main view's play/pause event is reported as a full-screen request; playback is not
     * changed here.
     */
    override fun onPlayPause(playerView: ForcePlayerView) {
        controlsListener?.onFullscreenRequested()
    }

    /**
     * Each view keeps the CombinedPlayer it is handed, so after the swap the main view's controls
     * still drive both players, with the other player as primary. The mainPlayer and standbyPlayer
     * fields are not swapped; playersSwapped records the swap instead.
     */
    override fun onPipToggle(playerView: ForcePlayerView) {
        val firstPlayerView = binding.mainPlayerView
        val secondPlayerView = binding.smallPlayerView

        val firstPlayer = firstPlayerView.player
        val secondPlayer = secondPlayerView.player

        firstPlayerView.player = secondPlayer
        secondPlayerView.player = firstPlayer
        playerListeners.reverse()

        playersSwapped = !playersSwapped
        playersListener?.onSwapStateChanged(playersSwapped)
    }

    /**
     * Toggles through setPipEnabled, so pipEnabled and the small view's visibility stay in step.
     */
    override fun onFullScreenToggle(playerView: ForcePlayerView) {
        setPipEnabled(!pipEnabled)
    }

    /**
     * INVISIBLE keeps the small view's layout space, so the size set at pre-draw remains valid
     * when PiP is turned back on.
     */
    private fun setPipEnabledInternal(enable: Boolean) {
        binding.smallPlayerView.isInvisible = !enable
        binding.mainPlayerView.setPipEnabled(enable)
        playersListener?.onPipModeChanged(enable)
    }

    /**
     * Each branch shows or hides controls inside the main player view by id; an id that is not
     * found is skipped. Each branch then passes the main view its own current full-screen value,
     * re-applying that state after the visibility changes.
     */
    fun setMode(mode: PipPlayerViewMode) {
        this.mode = mode
        when (mode) {
            PipPlayerViewMode.LIVE -> {
                with(binding.mainPlayerView) {
                    findViewById<View>(2131362418)?.isGone = true
                    findViewById<View>(2131362391)?.isGone = false
                    findViewById<View>(2131362670)?.isGone = false
                    findViewById<View>(2131362372)?.isGone = true
                    findViewById<View>(2131362261)?.isGone = true
                    findViewById<View>(2131363125)?.isGone = true
                    secondaryToggleButton.isGone = true
                    findViewById<View>(2131363003)?.isGone = false
                    findViewById<View>(2131362405)?.isGone = true
                    findViewById<View>(2131362486)?.isGone = false
                    setIsFullScreen(isFullScreen)
                }
                resetTimeLabels()
                // If either player is playing, a tap pauses both; otherwise it sets both to play
                // when ready.
                primaryToggleButton.setOnClickListener {
                    setPlayWhenReady(!isAnyPlaying())
                }
            }

            PipPlayerViewMode.PLAYBACK -> {
                with(binding.mainPlayerView) {
                    findViewById<View>(2131362418)?.isGone = false
                    findViewById<View>(2131362391)?.isGone = true
                    findViewById<View>(2131362670)?.isGone = true
                    findViewById<View>(2131362372)?.isGone = false
                    findViewById<View>(2131363156)?.isGone = false
                    findViewById<View>(2131362261)?.isGone = false
                    findViewById<View>(2131363125)?.isGone = false
                    findViewById<View>(2131363003)?.isGone = true
                    findViewById<View>(2131362405)?.isGone = false
                    setIsFullScreen(isFullScreen)
                }
                // In PLAYBACK both toggles share the same behaviour as the LIVE primary toggle.
                secondaryToggleButton.setOnClickListener {
                    setPlayWhenReady(!isAnyPlaying())
                }
                primaryToggleButton.setOnClickListener {
                    setPlayWhenReady(!isAnyPlaying())
                }
            }

            PipPlayerViewMode.LIVE_SETUP -> {
                // LIVE_SETUP assigns no click listeners, so any listener set by an earlier mode
                // stays attached.
                fadeOverlayEnabled = false
                with(binding.mainPlayerView) {
                    findViewById<View>(2131362418)?.isGone = true
                    findViewById<View>(2131362391)?.isGone = false
                    findViewById<View>(2131362670)?.isGone = false
                    findViewById<View>(2131362372)?.isGone = true
                    findViewById<View>(2131363156)?.isGone = true
                    findViewById<View>(2131363226)?.isGone = true
                    findViewById<View>(2131362965)?.isGone = true
                    findViewById<View>(2131362261)?.isGone = true
                    findViewById<View>(2131363125)?.isGone = true
                    findViewById<View>(2131363003)?.isGone = false
                    findViewById<View>(2131362405)?.isGone = true
                    findViewById<View>(2131363411)?.isGone = true
                    findViewById<View>(2131362486)?.isGone = false
                }
                resetTimeLabels()
                binding.mainPlayerView.run { setIsFullScreen(isFullScreen) }
            }
        }
    }

    /**
     * Sets the two time labels to one minute and to zero, formatted by media3's
     * Util.getStringForTime.
     */
    private fun resetTimeLabels() = with(binding.mainPlayerView) {
        findViewById<TextView>(2131362389)?.text = Util.getStringForTime(StringBuilder(), Formatter(), 60_000L)
        findViewById<TextView>(2131362390)?.text = Util.getStringForTime(StringBuilder(), Formatter(), 0L)
    }

    /* public interface */
    fun setControlsListener(controlsListener: ControlsListener) {
        this.controlsListener = controlsListener
    }

    fun setPlayersListener(playersListener: PlayersListener) {
        this.playersListener = playersListener
    }

    fun setIsFullScreen(isFullscreen: Boolean) {
        binding.mainPlayerView.setIsFullScreen(isFullscreen)
    }

    /**
     * CombinedPlayer does not override setPlayWhenReady, so the mainPlayer call reaches only the
     * first player. The standbyPlayer call covers the second.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        mainPlayer?.playWhenReady = playWhenReady
        standbyPlayer?.playWhenReady = playWhenReady
    }

    fun setPipEnabled(enabled: Boolean) {
        pipEnabled = enabled
        setPipEnabledInternal(enabled)
    }

    fun setPlayers(firstPlayer: ExoPlayer, secondPlayer: ExoPlayer) {
        // Detach listeners from the views' current players before replacing them, so the old
        // players stop calling back into this view; they are re-added right after the new players
        // are bound, if the view is attached.
        removePlayerListeners()

        // The small view gets its own CombinedPlayer with the order reversed, so controls on
        // either view drive both players. playersSwapped is left unchanged.
        mainPlayer = CombinedPlayer(firstPlayer, secondPlayer)
        binding.mainPlayerView.player = mainPlayer

        standbyPlayer = secondPlayer
        binding.smallPlayerView.player = CombinedPlayer(secondPlayer, firstPlayer)

        // When the view is detached, onAttachedToWindow adds the listeners later instead.
        if (isAttachedToWindow) addPlayerListeners()

        // update current live/setup stream time
        if ((mode == PipPlayerViewMode.LIVE_SETUP || mode == PipPlayerViewMode.LIVE)
            && firstPlayer.isCommandAvailable(Player.COMMAND_GET_TIMELINE)
        ) {
            // Only the first player's timeline is read.
            val timeline = firstPlayer.currentTimeline
            val timelineCurrentIndex = firstPlayer.currentMediaItemIndex
            if (timelineCurrentIndex >= 0) {
                try {
                    val window = timeline.getWindow(
                        timelineCurrentIndex,
                        Timeline.Window(),
                        0L
                    )
                    // The window duration in microseconds is converted to milliseconds and the
                    // current position is added. Progress is that value divided by 600 and capped
                    // at 100, so 30,000 ms gives 50 and 60,000 ms or more gives 100.
                    val duration = (window.durationUs / 1000) + firstPlayer.currentPosition
                    val streamDate = Util.getStringForTime(StringBuilder(), Formatter(), duration)
                    updateStreamProgress((duration.toDouble() / 10 / 60).toInt().let {
                        if (it > 100) 100 else it
                    }, streamDate)
                } catch (ex: IndexOutOfBoundsException) {
                    // getWindow throws when the index is outside the timeline. The error is logged
                    // and the labels keep their previous text.
                    AppLogger.DEFAULT.error(
                        simpleClassName(),
                        "Error while trying to update stream duration",
                        ex
                    )
                }
            }
        }
    }

    /**
     * The pair is read from the main view's player, so after a swap it is returned as (second,
     * first). The result is null when the main view holds no CombinedPlayer.
     */
    fun getPlayers(): Pair<ExoPlayer, ExoPlayer>? {
        val mainPlayer = binding.mainPlayerView.player as? CombinedPlayer ?: return null
        return Pair(mainPlayer.mainPlayer, mainPlayer.secondPlayer)
    }

    /**
     * Records the flag only; the players are not moved between views.
     */
    fun setPlayersSwapped(swapped: Boolean) {
        playersSwapped = swapped
    }

    fun getPlayersSwapped(): Boolean {
        return playersSwapped
    }

    fun getPipEnabled(): Boolean {
        return pipEnabled
    }

    fun getMode(): PipPlayerViewMode {
        return mode
    }

    interface PlayersListener {
        fun onPlayersUnavailable()
        fun onSwapStateChanged(isSwapped: Boolean)
        fun onPipModeChanged(isEnabled: Boolean)
        fun onPlayerFailed(player: Player, error: PlaybackException)
    }

    /**
     * Reads and untouched calls go to mainPlayer. The transport commands overridden below are sent
     * to mainPlayer first and then to secondPlayer. Positions report the lagging player,
     * playWhenReady is true only when both are set, and a command counts as available only if both
     * players support it.
     */
    class CombinedPlayer(val mainPlayer: ExoPlayer, val secondPlayer: ExoPlayer) :
        ForwardingPlayer(mainPlayer) {

        override fun release() {
            super.release()
            secondPlayer.release()
        }

        override fun getContentPosition(): Long {
            // For example, mainPlayer at 12,000 ms and secondPlayer at 11,500 ms gives 11,500.
            return minOf(super.getContentPosition(), secondPlayer.contentPosition)
        }

        override fun seekToNext() {
            super.seekToNext()
            secondPlayer.seekToNext()
        }

        override fun seekToPrevious() {
            super.seekToPrevious()
            secondPlayer.seekToPrevious()
        }

        override fun pause() {
            super.pause()
            secondPlayer.pause()
        }

        override fun play() {
            super.play()
            secondPlayer.play()
        }

        override fun prepare() {
            super.prepare()
            secondPlayer.prepare()
        }

        override fun seekBack() {
            super.seekBack()
            secondPlayer.seekBack()
        }

        override fun seekForward() {
            super.seekForward()
            secondPlayer.seekForward()
        }

        override fun seekToDefaultPosition() {
            super.seekToDefaultPosition()
            secondPlayer.seekToDefaultPosition()
        }

        override fun stop() {
            super.stop()
            secondPlayer.stop()
        }

        override fun seekTo(positionMs: Long) {
            super.seekTo(positionMs)
            secondPlayer.seekTo(positionMs)
        }

        override fun getContentBufferedPosition(): Long {
            return minOf(super.getContentBufferedPosition(), secondPlayer.contentBufferedPosition)
        }

        override fun getPlayWhenReady(): Boolean {
            return super.getPlayWhenReady() && secondPlayer.playWhenReady
        }

        override fun isCommandAvailable(command: Int): Boolean {
            return mainPlayer.isCommandAvailable(command) && secondPlayer.isCommandAvailable(command)
        }
    }

    /**
     * Adapts three Player.Listener callbacks to lambdas; other events keep Player.Listener's empty
     * default implementations.
     */
    class PlayerEventListener(
        val onPlaybackStateChanged: (state: Int) -> Unit,
        val onPlayerError: (error: PlaybackException) -> Unit,
        val onIsPlayingChanged: (isPlaying: Boolean) -> Unit,
    ) : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            onPlaybackStateChanged.invoke(playbackState)
        }

        override fun onPlayerError(error: PlaybackException) {
            onPlayerError.invoke(error)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            onIsPlayingChanged.invoke(isPlaying)
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val DEFAULT_WIDTH_RATIO = 0.2f
        private const val DEFAULT_HEIGHT_RATIO = 0.3f
        /**
         * Milliseconds of no touches before auto-hide slides the controls away.
         */
        private const val AUTO_HIDE_TIMEOUT = 1500L
    }
}
