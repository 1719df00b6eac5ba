/*
 * Builds the custom popup that a Google map shows when a trip-event marker is tapped.
 * getInfoWindow returns null, so the map keeps its default frame and asks getInfoContents for the
 * inner view. getInfoContents finds the feature behind the marker and passes only a
 * TripEventMapFeature on to createPopup. createPopup picks one of two cached bubble layouts by
 * which half of the screen the marker is on, and tints it by event type. It then measures the
 * bubble and moves the marker's info-window anchor so the bubble opens toward the screen centre.
 */
package io.moj.mobile.android.fleet.view.maps

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.color.MaterialColors
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import io.moj.mobile.android.fleet.R
import app.map.feature.MapFeature as AbstractMapFeature
import app.map.feature.MapFeatureManager

class TripEventInfoWindowAdapter(
    private val context: Context,
    private val mapFeatureManager: MapFeatureManager,
    private val googleMap: GoogleMap
) : GoogleMap.InfoWindowAdapter {

    /**
     * Inflated on first use and reused for every later popup on that side, so each call overwrites
     * its title and tint.
     */
    private var leftWindowHolder: BubbleViewHolder? = null
    private var rightWindowHolder: BubbleViewHolder? = null

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        // Scans the manager's marker map for an equal marker, then falls back to the cluster
        // renderer; the renderer must be a DefaultClusterRenderer or the cast throws.
        val associatedFeature = mapFeatureManager.markers.filterValues { it == marker }
            .entries.firstOrNull()?.key
            ?: (mapFeatureManager.renderer as DefaultClusterRenderer<AbstractMapFeature>).getClusterItem(
                marker
            )

        (associatedFeature as? TripEventMapFeature)?.let {
            return createPopup(it, marker, googleMap)
        }

        // Null for an unmatched marker or a non-trip feature, which leaves the map's default
        // content.
        return null
    }

    private fun createPopup(
        feature: TripEventMapFeature,
        marker: Marker,
        googleMap: GoogleMap
    ): View {
        val projection = googleMap.projection
        val mapRegion = projection.visibleRegion
        val markerPoint = projection.toScreenLocation(marker.position)
        val bounds = mapRegion.latLngBounds
        // Midpoint of the visible bounds; when they cross the antimeridian the east edge gets 360
        // added, e.g. west 170 and east -170 average to (170 + 190) / 2 = 180.
        val mapCenterPoint = projection
            .toScreenLocation(
                LatLng(
                    (bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    if (bounds.southwest.longitude <= bounds.northeast.longitude) {
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2
                    } else {
                        (bounds.southwest.longitude + (bounds.northeast.longitude + 360)) / 2
                    }
                )
            )
        // True when the marker sits left of the centre; that case uses leftWindowHolder with the
        // view1 layout.
        val showInRight = markerPoint.x < mapCenterPoint.x

        val holder = if (showInRight) {
            leftWindowHolder ?: BubbleViewHolder(
                LayoutInflater.from(context).inflate(R.layout.trip_event_popup_hole_view1, null)
            ).also { leftWindowHolder = it }
        } else {
            rightWindowHolder ?: BubbleViewHolder(
                LayoutInflater.from(context).inflate(R.layout.trip_event_popup_hole_view, null)
            ).also { rightWindowHolder = it }
        }

        holder.titleView.text = feature.title ?: marker.id

        val colorTint = MaterialColors.getColor(context, feature.type.colorAttrRes, "TripEventInfoWindowAdapter")
        holder.iconView.imageTintList = ColorStateList.valueOf(colorTint)
        holder.bubbleView.backgroundTintList = ColorStateList.valueOf(colorTint)
        holder.arrowView.imageTintList = ColorStateList.valueOf(colorTint)

        // The view is not laid out yet, so an UNSPECIFIED measure is needed to get its natural
        // width for the anchor maths below.
        holder.rootView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Half the bubble width in marker widths: a 200 px bubble over a 40 px marker gives 100 /
        // 40 = 2.5.
        val shiftPercent =
            holder.rootView.measuredWidth / 2f / context.resources.getDimension(R.dimen.map_pin_marker_width_dimension) // Get a % of marker shift to right side
        if (showInRight) {
            // The anchor x is a fraction of the marker width and the bubble is centred on it: 2.5
            // + 0.3 = 2.8, so the centre lies 112 px right of the marker's left edge and the
            // bubble's left edge 12 px right of it.
            marker.setInfoWindowAnchor(shiftPercent + 0.5f - 0.2f, 0f)
        } else {
            // Mirror image: -2.5 + 0.7 = -1.8 puts the bubble's right edge 28 px right of the
            // marker's left edge.
            marker.setInfoWindowAnchor(-shiftPercent + 0.5f + 0.2f, 0f)
        }

        return holder.rootView
    }

    /**
     * Looks up the four views once per inflated layout; requireViewById throws if the layout lacks
     * any of them.
     */
    class BubbleViewHolder(val rootView: View) {
        val iconView: ImageView = rootView.requireViewById(R.id.trip_event_bubble_icon)
        val bubbleView: View = rootView.requireViewById(R.id.trip_event_bubble_view)
        val arrowView: ImageView = rootView.requireViewById(R.id.trip_event_bubble_arrow_view)
        val titleView: TextView = rootView.requireViewById(R.id.trip_event_bubble_title)
    }
}
