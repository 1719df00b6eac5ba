/*
 * An image view that turns each touch-down into percentage coordinates and runs the first
 * ClickEffect whose rectangle contains that point, or the miss callback if none does. Rectangles
 * in areaEffects are therefore in 0–100 units of the view's measured size, not pixels.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.view.image

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

class ClickableAreaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var areaEffects = mutableListOf<AreaEffect>()
    var touchEventDisabled = false
    var missListener: (() -> Unit)? = null

    fun addAreaEffect(areaEffect: AreaEffect) {
        areaEffects.add(areaEffect)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When disabled, the event is consumed without any hit testing and never reaches the
        // superclass.
        if (touchEventDisabled) return true

        if (event.action == MotionEvent.ACTION_DOWN) {
            // Touch position as a percentage of the view's size
            val x = event.x.div(measuredWidth.div(100f)).roundToInt()
            val y = event.y.div(measuredHeight.div(100f)).roundToInt()

            var hit = false
            // For example, a touch at x=150 in a 300-pixel-wide view gives 150 / 3 = 50.
            // Rect.contains excludes the right and bottom edges, and list order decides priority:
            // only the first matching ClickEffect runs, even where rectangles overlap.
            for (areaEffect in areaEffects) {
                if (areaEffect.getRect().contains(x, y) && areaEffect is AreaEffect.ClickEffect) {
                    areaEffect.effect.invoke()
                    hit = true
                    break
                }
            }
            // Runs once per touch when nothing is hit.
            if (!hit) missListener?.invoke()
        }

        // Only ACTION_DOWN is hit-tested, but every action is still passed to the superclass, and
        // its result is returned.
        return super.onTouchEvent(event)
    }
}
