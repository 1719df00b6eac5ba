package underlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

/**
 * One button drawn under a row that is swiped open (see SwipeToRightButtonCallback): a rectangle
 * of [color] with [text] centred in white, [width] pixels wide when the row is fully open. A tap
 * inside the [rect] it was last drawn in calls [listener] with the row's adapter position [pos].
 */
class UnderlayButton(
    private val text: String,
    private val textSize: Float,
    private val color: Int,
    val width: Float,
    val listener: ClickListener?,
) {
    fun interface ClickListener {
        fun onClick(position: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var rect: RectF? = null
        private set
    var pos: Int = -1
        private set

    fun onDraw(canvas: Canvas, rect: RectF, position: Int) {
        paint.color = color
        canvas.drawRect(rect, paint)
        paint.color = Color.WHITE
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        canvas.drawText(text, rect.centerX(), rect.centerY() + bounds.height() / 2f, paint)
        this.rect = rect
        pos = position
    }
}
