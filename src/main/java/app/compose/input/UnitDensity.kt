package app.compose.input

import motion.ScaleContext

/**
 * Context element whose scale factor is always 1.
 */
internal object UnitDensity : ScaleContext {
    /**
     * With a factor of 1, scaled sizes equal their unscaled values.
     */
    override val scaleFactor: Float get() = 1f
}
