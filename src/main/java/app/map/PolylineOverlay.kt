package app.map

import F6.h_2

/**
 * Overlay holding a polyline and its click handler.
 */
class PolylineOverlay(
    val polyline: h_2,
    val onPolylineClick: (h_2) -> Unit
) : MapOverlay {
    override fun onShow() { }
    override fun onHide() { }
    /**
     * Removes the polyline from the map; show and hide do nothing.
     */
    override fun remove() {
        polyline.a()
    }
}
