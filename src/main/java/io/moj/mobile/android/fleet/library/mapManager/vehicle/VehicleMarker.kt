/*
 * Represents one vehicle as a map feature whose icon loads asynchronously, and draws it onto a
 * Google Maps marker or marker options. The vehicle status drives each visual choice: anchor,
 * z-order, rotation, flatness and the rendered status bitmap. createRequest builds the Picasso
 * request for imageUrl. The resulting LoadableImageState is then passed to applyToMarker or
 * applyToMarkerOptions. Those use the loaded drawable on Success and the subclass's
 * createFallbackIcon otherwise.
 */
package io.moj.mobile.android.fleet.library.mapManager.vehicle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import app.map.feature.LoadableImageMapFeature
import app.map.feature.LoadableImageState
import io.moj.mobile.android.fleet.base.data.map.ZPosition
import io.moj.mobile.android.fleet.feature.image.util.picasso.circleTransformation
import mapper.AlertDetailsArgsMapper
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.fleet.marker.MarkerDimens
import app.fleet.marker.StatusMarkers
import app.fleet.marker.StatusMarker
import app.fleet.marker.VehicleMarkerStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.resources.ResourceTextSource
import org.apache.commons.lang3.StringUtils
import imagetransform.TransformationAdapter

abstract class VehicleMarker(
    open val vehicleId: String,
    private val latLng: LatLng,
    open val status: VehicleMarkerStatus,
    open val selected: Boolean,
    override val imageUrl: String,
    override var state: LoadableImageState = LoadableImageState.LoadingState,
    open val markerDimens: MarkerDimens = MarkerDimens.EmptyMarkerDimens,
    private val hidden: Boolean = false,
) : LoadableImageMapFeature(imageUrl, state), KoinComponent {
    private val resourceTextSource: ResourceTextSource by inject()

    open val isHiddenMarker get() = hidden

    /**
     * A hidden or selected marker is never ready; otherwise the status must also be a
     * StatusMarker.
     */
    override val isReady get() = !isHiddenMarker && status is StatusMarker && !selected

    override fun getPosition(): LatLng = latLng

    override fun applyToMarker(context: Context, mapClusterMarker: Marker, state: LoadableImageState) {

        mapClusterMarker.apply {
            // Inside apply this resolves to the private status-based anchor, read once so both
            // coordinates come from one evaluation.
            val anchor = anchor
            setPosition(latLng)
            setZIndex(zIndexFor(selected))
            setIcon(BitmapDescriptorFactory.fromBitmap(createIconBitmap(context, state)))

            // Only a Moving status carries a heading; every other status is drawn unrotated.
            setRotation(
                when (status) {
                    is VehicleMarkerStatus.Moving -> (status as VehicleMarkerStatus.Moving).rotation.toFloat()
                    else -> 0f
                }
            )
            // Only moving markers are flat, so their rotation is measured against the map surface
            // rather than the screen.
            setFlat(status is VehicleMarkerStatus.Moving)
            setAnchor(anchor.first, anchor.second)
        }
    }

    /**
     * Mirrors applyToMarker for a marker not yet added, so keep the two in step or new and updated
     * markers will differ.
     */
    override fun applyToMarkerOptions(context: Context, markerOptions: MarkerOptions, state: LoadableImageState) {
        val anchor = anchor
        markerOptions.apply {
            position(latLng)
            zIndex(zIndexFor(selected))
            icon(BitmapDescriptorFactory.fromBitmap(createIconBitmap(context, state)))
            rotation(
                when (status) {
                    is VehicleMarkerStatus.Moving -> (status as VehicleMarkerStatus.Moving).rotation.toFloat()
                    else -> 0f
                }
            )
            flat(status is VehicleMarkerStatus.Moving)
            anchor(anchor.first, anchor.second)
        }
    }

    override fun createRequest(context: Context, picasso: Picasso): RequestCreator? {
        // A blank or whitespace-only URL gives a null request, so no image is fetched.
        val uri = imageUrl.takeIf { !StringUtils.isBlank(it) }
        return uri?.let {
            AlertDetailsArgsMapper.load(picasso, it, false).apply {
                // Picasso applies the subclass-chosen iconTransform through this adapter.
                transform(TransformationAdapter(iconTransform()))
            }
        }
    }

    /**
     * Idling and moving icons are centred on the position (0.5, 0.5). Parked, offline and stopped
     * icons sit on it by their bottom centre (0.5, 1.0). The when has no else branch, so a new
     * status must be added here.
     */
    private val anchor
        get() = when (status) {
            is VehicleMarkerStatus.Idling, is VehicleMarkerStatus.Moving ->
                0.5f to 0.5f

            is VehicleMarkerStatus.Parked, VehicleMarkerStatus.Offline, VehicleMarkerStatus.Stopped ->
                0.5f to 1.0f
        }

    /**
     * Size comes from markerDimens for the current status, which defaults to EmptyMarkerDimens.
     */
    private fun createIconBitmap(context: Context, iconState: LoadableImageState): Bitmap {
        // Get the current icon or fallback icon if request is not a success
        val icon = when (iconState) {
            is LoadableImageState.Success -> iconState.bitmapDrawable
            else -> createFallbackIcon(context)
        }

        // Render the marker icon for the current status
        return StatusMarkers.createStatusBitmap(
            vehicleStatus = status,
            drawable = icon,
            context = context,
            widthRes = markerDimens.widthFor(status),
            heightRes = markerDimens.heightFor(status),
        )
    }

    /**
     * Selection overrides status, so a selected parked vehicle uses SELECTED, not PARKED. Moving
     * and Idling share one level, and Stopped uses UNPLUGGED.
     */
    private fun zIndexFor(isSelected: Boolean) =
        if (isSelected) ZPosition.SELECTED.z
        else when (status) {
            is VehicleMarkerStatus.Parked -> ZPosition.PARKED.z
            VehicleMarkerStatus.Offline -> ZPosition.OFFLINE.z
            is VehicleMarkerStatus.Moving, is VehicleMarkerStatus.Idling -> ZPosition.MOVING.z
            VehicleMarkerStatus.Stopped -> ZPosition.UNPLUGGED.z
        }

    /**
     * Subclasses override this to change how the loaded image is transformed before it becomes the
     * icon.
     */
    open fun iconTransform(): (Bitmap) -> Pair<Int, Int> = circleTransformation

    /**
     * Used for any state other than Success, including while the image is still loading.
     */
    abstract fun createFallbackIcon(context: Context): Drawable

    /**
     * Only idling and moving vehicles return a label, their current trip id. Every other status
     * returns null.
     */
    val statusLabel: String?
        get() = when (status) {
            is VehicleMarkerStatus.Idling -> (status as VehicleMarkerStatus.Idling).currentTripId
            is VehicleMarkerStatus.Moving -> (status as VehicleMarkerStatus.Moving).currentTripId
            else -> null
        }
}
