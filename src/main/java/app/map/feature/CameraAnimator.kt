/*
 * Moves a GoogleMap camera to a point or to fit a set of points, either instantly or by animation.
 * Animated moves register this object as the map's callback, so onFinish and onCancel run
 * afterwards. onFinish lifts any zoom cap, then plays the next queued command or, if there is
 * none, the fallback command. onCancel lifts the cap and drops all pending work. playImmediately
 * clears the queue, fallback and active command before playing.
 */
package app.map.feature

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.LinkedList

/**
 * Only animated commands pass this object to animateCamera, so only they lead to onFinish or
 * onCancel.
 */
class CameraAnimator(private val map: GoogleMap) : GoogleMap.CancelableCallback {

    /**
     * A null zoom keeps the current zoom for a point, or sets no cap for bounds. An animDurationMS
     * above zero animates, while zero or below moves instantly.
     */
    sealed class CameraCommand {
        data class ZoomToPoint(
            val latLng: LatLng,
            val zoomLevel: Float?,
            val animDurationMS: Int
        ) : CameraCommand() {
            /**
             * Every constructor field is compared, and LatLng values are compared by their own
             * equals.
             */
            override fun equals(other: Any?): Boolean {
                if (this===other){
                    return true
                }
                if (other !is ZoomToPoint){
                    return false
                }
                if (this.latLng !=other.latLng){
                    return false
                }
                if (this.zoomLevel !=other.zoomLevel){
                    return false
                }
                if (this.animDurationMS !=other.animDurationMS){
                    return false
                }
                return true
            }
        }

        data class ZoomToBounds(
            val latLngList: List<LatLng>,
            val padding: Int,
            val maxZoomLevel: Float?,
            val animDurationMS: Int
        ) : CameraCommand() {
            override fun equals(other: Any?): Boolean {
                if (this===other){
                    return true
                }
                if (other !is ZoomToBounds){
                    return false
                }
                // List equality needs the same points in the same order, so a reordered list is
                // unequal.
                if (this.latLngList !=other.latLngList){
                    return false
                }
                if (this.padding !=other.padding){
                    return false
                }
                if (this.maxZoomLevel !=other.maxZoomLevel){
                    return false
                }
                if (this.animDurationMS !=other.animDurationMS){
                    return false
                }
                return true
            }
        }
    }

    /**
     * Set only when an animation starts, and cleared on finish, cancel and playImmediately.
     */
    internal var activeCommand: CameraCommand? = null
    /**
     * Read only by onFinish when the queue is empty, then cleared either way, so it plays at most
     * once.
     */
    internal var fallbackCommand: CameraCommand? = null
    private val queue = LinkedList<CameraCommand>()

    override fun onCancel() {
        // Removes the max zoom a bounds animation may have set, so the cap does not outlive the
        // animation.
        map.resetMinMaxZoomPreference()
        activeCommand = null
        fallbackCommand = null
        queue.clear()
    }

    override fun onFinish() {
        // The cap is reset before the next command runs, so that command can set its own.
        map.resetMinMaxZoomPreference()
        activeCommand = null
        // Continue with the next queued command, otherwise with the fallback one
        queue.poll()?.run {
            play(this)
        } ?: run {
            fallbackCommand?.let {
                play(it)
            }
        }
        fallbackCommand = null
    }

    private fun play(command: CameraCommand) {
        when (command) {
            is CameraCommand.ZoomToPoint -> {
                val cameraUpdate = command.run {
                    // With no zoom level the camera only recenters at its current zoom.
                    if (zoomLevel != null) {
                        CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
                    } else {
                        CameraUpdateFactory.newLatLng(latLng)
                    }
                }
                command.run {
                    // For example, 300 animates over 300 ms and records the command. With 0 the
                    // camera jumps and no callback follows, so the queue does not advance.
                    if (animDurationMS > 0) {
                        activeCommand = this
                        map.animateCamera(cameraUpdate, animDurationMS, this@CameraAnimator)
                    } else {
                        map.moveCamera(cameraUpdate)
                    }
                }
            }
            is CameraCommand.ZoomToBounds -> {
                command.run {
                    // Cap the zoom only for a positive maximum, otherwise drop any previous cap
                    maxZoomLevel?.let {
                        // For example, 15f stops a single-point bounds from zooming all the way
                        // in, while 0 or a negative value removes the cap.
                        if (it > 0f) {
                            map.setMaxZoomPreference(it)
                        } else {
                            map.resetMinMaxZoomPreference()
                        }
                    } ?: kotlin.run {
                        map.resetMinMaxZoomPreference()
                    }
                    val latLngBoundsBuilder = LatLngBounds.Builder()
                    // With an empty list, build() throws IllegalStateException.
                    latLngList.forEach {
                        latLngBoundsBuilder.include(it)
                    }
                    val cameraUpdate =
                        CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), padding)
                    if (animDurationMS > 0) {
                        activeCommand = this
                        map.animateCamera(cameraUpdate, animDurationMS, this@CameraAnimator)
                    } else {
                        map.moveCamera(cameraUpdate)
                        // No callback follows an instant move, so the cap is lifted here rather
                        // than in onFinish.
                        map.resetMinMaxZoomPreference()
                    }
                }
            }
        }
    }

    fun playImmediately(command: CameraCommand) {
        queue.clear()
        activeCommand = null
        fallbackCommand = null
        play(command)
    }
}
