package math

/** Scale helpers for bitmaps. */
object ColorMath {
    /** The scale of [base] by [factor], e.g. 1.0 and 0.75 give 0.75. */
    fun scaleFactor(base: Float, factor: Float): Float = base * factor
}
