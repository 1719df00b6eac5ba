/*
 * Models the items a fleet screen can show as one sealed hierarchy, so a when over
 * FleetScreenState can be exhaustive. Top-level states are plain classes that compare by identity.
 * The nested shape, style and video-status types are data classes that compare by value. The
 * annotations on Int fields let lint check that callers pass drawable, style or color values.
 */
package fleet.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.fleet.marker.VehicleMarkerStatus
import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.core.domain.ImageVO

sealed class FleetScreenState {

    class IconTextState(
        @DrawableRes
        val code: Int,
        val value: String
    ) : FleetScreenState()

    class ValueState(val value: String) : FleetScreenState()

    class DateState(val date: String) : FleetScreenState()

    /**
     * styleRes defaults to a fixed style resource id when callers omit it.
     */
    class TextState(
        @DrawableRes
        val iconRes: Int,
        val text: String,
        @StyleRes
        val styleRes: Int = 2131099838
    ) : FleetScreenState()

    /**
     * position may be null and shape defaults to null, so a marker can carry no location and no
     * drawn area.
     */
    class MarkerState(
        val position: LatLng?,
        val marker: MarkerStyle,
        val shape: MarkerShape? = null
    ) : FleetScreenState() {

        sealed class MarkerShape {
            data class Polygon(
                val points: List<LatLng>,
            ) : MarkerShape()

            data class Circle(
                val centerLatLng: LatLng,
                val radius: Double,
            ) : MarkerShape()
        }

        sealed class MarkerStyle {
            data class Event(
                @ColorInt
                val markerBackgroundColor: Int,

                @DrawableRes
                val iconRes: Int,
            ) : MarkerStyle()

            /**
             * markerStatus defaults to a fresh Parked instance for each Vehicle built without one.
             */
            data class Vehicle(
                @ColorInt
                val markerBackgroundColor: Int,

                val icon: ImageVO,

                val markerStatus: VehicleMarkerStatus = VehicleMarkerStatus.Parked(),
            ) : MarkerStyle()
        }
    }

    class ImageState(
        val image: ImageVO
    ) : FleetScreenState()

    /**
     * Both statuses are nullable, so either side of the transfer may be absent.
     */
    class VideoTransfer(
        val id: String,
        val sourceStatus: VideoStatus?,
        val targetStatus: VideoStatus?,
    ): FleetScreenState() {
        /**
         * Every status exposes videoId; only Transferred also carries a url.
         */
        sealed class VideoStatus {

            abstract val videoId: String

            data class Transferred(
                override val videoId: String,
                val url: String,
            ): VideoStatus()

            data class InProgress(
                override val videoId: String,
            ): VideoStatus()

        }
    }

}
