package mapfilter

import app.map.feature.MapFeature
import com.google.maps.android.clustering.ClusterManager

/** A map's item-click filter that takes every marker tap, so a tap neither opens an info window nor moves the camera. */
class MapItemFilter : ClusterManager.OnClusterItemClickListener<MapFeature> {
    override fun onClusterItemClick(item: MapFeature): Boolean = true
}
