/*
 * Models a vehicle marker drawn with a circular image crop and explicit marker dimensions. The
 * dimensions default to EmptyMarkerDimens and are passed to the base class. The disableClustering
 * flag is exposed as isHiddenMarker, and the fallback icon is one fixed truck drawable whatever
 * the status.
 */
package map.marker

import io.moj.mobile.android.fleet.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.fleet.marker.MarkerDimens
import app.fleet.marker.VehicleMarkerStatus
import app.map.feature.LoadableImageState
import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.feature.image.util.picasso.circleTransformation
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker

/**
 * Simple data class that represents the state of a marker.
 */
data class VehicleMapMarker constructor(
    override val vehicleId: String,
    val latLng: LatLng,
    override val status: VehicleMarkerStatus,
    override val selected: Boolean,
    override val imageUrl: String,
    override var state: LoadableImageState = LoadableImageState.LoadingState,
    override val markerDimens: MarkerDimens = MarkerDimens.EmptyMarkerDimens,
    private val disableClustering: Boolean = false,
) : VehicleMarker(
    vehicleId = vehicleId,
    latLng = latLng,
    status = status,
    selected = selected,
    imageUrl = imageUrl,
    state = state,
    markerDimens = markerDimens
) {
    /**
     * Returns the shared circleTransformation function, which takes a Bitmap and yields a pair of
     * ints.
     */
    override fun iconTransform(): (Bitmap) -> Pair<Int, Int> = circleTransformation

    /**
     * Reports the constructor flag directly, so it stays false unless the caller sets
     * disableClustering.
     */
    override val isHiddenMarker get() = disableClustering

    override fun createFallbackIcon(context: Context): Drawable {
        return ResourcesCompat.getDrawable(context.resources, R.drawable.ic_truck_position_green, null)!!
    }
}
