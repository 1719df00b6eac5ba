package app.map.feature

import android.content.Context
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem

/**
 * Clusterable map item that styles its marker both before and after it is created.
 */
abstract class MapFeature : ClusterItem {

    abstract val isReady: Boolean

    /** The marker drawn for this feature, once the map has one. */
    var marker: Marker? = null

    /** The icon last drawn for this feature. */
    var icon: android.graphics.Bitmap? = null
    abstract fun applyToMarkerOptions(context: Context, markerOptions: MarkerOptions)
    abstract fun applyToMarker(context: Context, marker: Marker)

    // Features carry no marker title, snippet or cluster z-index of their own.
    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
