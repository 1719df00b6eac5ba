package app.map

/**
 * A shape drawn on the map (polygon, polyline) that its owner shows, hides and removes.
 */
interface MapOverlay {
    fun onShow()
    fun onHide()
    fun remove()
}
