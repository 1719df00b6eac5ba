/*
 * Extends the media3 PlayerView by sending clicks on its control buttons to one ControlsListener,
 * and adds setters that swap the fullscreen and picture-in-picture icons. Buttons are looked up
 * once in init, so only views in the layout at construction get click handlers, and ids that are
 * not found are skipped by the safe calls. The listener is read at click time, so it can be set or
 * replaced after construction. setZoom scales the video surface without involving the player.
 */
package io.moj.mobile.android.fleet.base.view.widget.player

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import io.moj.mobile.android.fleet.base.R
import java.lang.reflect.Field

class ForcePlayerView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(ctx, attributeSet, defStyleAttr) {

    interface ControlsListener {
        fun onRewind(playerView: ForcePlayerView)
        fun onForward(playerView: ForcePlayerView)
        fun onPipToggle(playerView: ForcePlayerView)
        fun onFullScreenToggle(playerView: ForcePlayerView)
        fun onPlayPause(playerView: ForcePlayerView)
    }

    /**
     * Resolved on first access; requireViewById throws if the id is not in the layout, unlike the
     * nullable lookups in init.
     */
    val controlsView: View by lazy { requireViewById<View>(R.id.exo_controller) }
    val progressView: View by lazy { requireViewById<View>(R.id.exo_progress) }

    var controlsListener: ControlsListener? = null
    /**
     * These are kept so setPipEnabled can change both icons later; each is null when its view is
     * not found.
     */
    private val pipIconLeft : ImageView?
    private val pipIconRight : ImageView?

    init {

        val forwardView = findViewById<View>(R.id.exo_ffwd)
        forwardView?.setOnClickListener {
            controlsListener?.onForward(this)
        }

        pipIconLeft = findViewById<ImageView?>(R.id.exo_pip)
            ?.also {
            it.setOnClickListener {
                controlsListener?.onPipToggle(this)
            }
        }

        findViewById<View>(R.id.exo_pie_next)?.setOnClickListener {
            controlsListener?.onRewind(this)
        }

        findViewById<View>(R.id.exo_fullscreen)?.setOnClickListener {
            controlsListener?.onFullScreenToggle(this)
        }

        findViewById<View>(2131362486)?.setOnClickListener {
            controlsListener?.onFullScreenToggle(this)
        }

        findViewById<View>(R.id.exo_pie_next)?.setOnClickListener {
            controlsListener?.onRewind(this)
        }

        pipIconRight = findViewById<ImageView?>(2131362965)
            ?.also {
                it.setOnClickListener {
                    controlsListener?.onPipToggle(this)
                }
            }

        findViewById<View>(R.id.exo_play_pause)?.setOnClickListener {
            controlsListener?.onPlayPause(this)
        }
    }

    /**
     * Changes only through setIsFullScreen, so it holds what the caller last set rather than the
     * real window state.
     */
    var isFullScreen = false
        private set

    /**
     * Passing true shows the media3 exit-fullscreen icon, and false shows the app's
     * enter-fullscreen icon.
     */
    fun setIsFullScreen(fullscreen: Boolean) {
        isFullScreen = fullscreen
        findViewById<ImageButton>(R.id.exo_fullscreen)?.apply {
            setImageResource(
                if (fullscreen) androidx.media3.ui.R.drawable.exo_icon_fullscreen_exit
                else R.drawable.ic_fullscreen_24
            )
        }
    }

    /**
     * Both PiP icons always get the same drawable, and an icon that was not found is skipped.
     */
    fun setPipEnabled(pipEnabled: Boolean) {
        if (pipEnabled) {
            pipIconRight?.setImageResource(R.drawable.ic_pip_24)
            pipIconLeft?.setImageResource(R.drawable.ic_pip_24)
        } else {
            pipIconRight?.setImageResource(R.drawable.ic_pip_nosize_24)
            pipIconLeft?.setImageResource(R.drawable.ic_pip_nosize_24)
        }
    }

    // The surface view is a private field of the superclass, so it is reached by reflection.
    @Throws(IllegalAccessException::class)
    fun setZoom(zoom: Float) {
        // declaredFields covers only fields declared directly in the superclass, which here is
        // PlayerView.
        val superclassFields: Array<Field?> = ForcePlayerView::class.java.superclass.declaredFields
        val surfaceViewField : Field? = superclassFields.find { it!!.name == "surfaceView" }


        // Setting isAccessible lets get() read the private field; the !! throws if no field named
        // surfaceView exists.
        val surfaceView = (surfaceViewField?.apply{ isAccessible = true }!!).get(this) as SurfaceView
        // Applying the same factor to both axes keeps the aspect ratio; for example, 2f doubles
        // the drawn size and 1f restores it.
        surfaceView.scaleX = zoom
        surfaceView.scaleY = zoom
    }

    companion object {
        val initialState: Int = 0
    }
}
