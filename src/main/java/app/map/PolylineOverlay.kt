/*
 * Pairs a map Polyline with a click callback as a MapOverlay; only remove acts, deleting the line.
 */
package app.map

import com.google.android.gms.maps.model.Polyline
class PolylineOverlay(
    val polyline: Polyline,
    val onPolylineClick: (Polyline) -> Unit
) : MapOverlay {
    override fun onShow() { }
    override fun onHide() { }
    override fun remove() {
        polyline.remove()
    }
}
