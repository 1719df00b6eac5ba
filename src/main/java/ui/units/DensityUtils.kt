/*
 * Converts dp values to pixels using the context's display metrics.
 */
package ui.units

import android.content.Context
import android.util.TypedValue

object DensityUtils {
    /**
     * Scales by the screen density: 10dp at density 2.0 gives 20px.
     */
    fun Float.dpToPx(context: Context): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    )

    /**
     * Without the rename, this and the extension would compile to the same JVM signature.
     */
    @JvmName("dpToPxOf")
    fun dpToPx(dp: Float, context: Context): Float = dp.dpToPx(context)

}
