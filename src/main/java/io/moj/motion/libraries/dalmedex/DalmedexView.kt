/*
 * Draws the dimmed overlay for the current coach marks. updateRenderers stores the marks, hooks a
 * layout listener onto each live anchor view and requests a redraw. onDraw then paints the overlay
 * color into a fresh offscreen bitmap, lets each mark draw on it, and copies the result to the
 * screen.
 */
package io.moj.motion.libraries.dalmedex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import io.moj.motion.libraries.dalmedex.anchor.AnchorLayoutListener
import dalmedex.overlay.CoachMarkBase

internal class DalmedexView(context: Context) : FrameLayout(context) {

    class ViewSettings(val context: Context) {
        val color = context.getColor(
            io.moj.motion.libraries.dalmedex.R.color.coach_marks_background
        )
    }

    @VisibleForTesting
    var overlayColor: Int = context.getColor(
        io.moj.motion.libraries.dalmedex.R.color.coach_marks_background
    )

    @VisibleForTesting
    var bitmap: Bitmap? = null

    @VisibleForTesting
    var canvas: Canvas? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @VisibleForTesting
    var renderers = listOf<CoachMarkBase>()
        private set

    init {
        // FrameLayout skips onDraw by default; this turns it on.
        setWillNotDraw(false)
    }

    fun updateRenderers(renderers: List<CoachMarkBase>) {
        this.renderers = renderers
        renderers.forEach {
            // Marks whose anchor reference is null or cleared get no listener.
            it.anchorRef?.get()?.let { anchorView ->
                val boundsRect = Rect()
                anchorView.viewTreeObserver.addOnGlobalLayoutListener(
                    AnchorLayoutListener(
                        anchorView = anchorView,
                        boundsRect = boundsRect,
                        coachMarkBase = it,
                        dalmedexView = this
                    )
                )
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A new bitmap the full size of the view is allocated on every draw.
        bitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        this@DalmedexView.canvas = Canvas(bitmap!!)

        paint.color = overlayColor
        this@DalmedexView.canvas?.drawRect(Rect(0, 0, width, height), paint)
        // Only marks with positive width and height count, so a 0 by 40 target is treated as
        // invisible.
        val bounds = renderers.filter {
            val rect = it.getTargetBounds()
            rect.width() > 0 && rect.height() > 0
        }
        // No target has a visible size, so move on as if the overlay was tapped
        if (bounds.isEmpty()) {
            this.callOnClick()
        }

        // Every mark still draws, including those filtered out above.
        renderers.forEach {
            it.draw(this@DalmedexView.canvas)
        }

        bitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }

        super.onDraw(canvas)
    }
}
