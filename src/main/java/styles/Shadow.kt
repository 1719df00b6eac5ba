package styles

/** A text shadow: blur radius and offset in pixels, and its colour. */
data class Shadow(val radius: Float, val dx: Float, val dy: Float, val color: Int)
