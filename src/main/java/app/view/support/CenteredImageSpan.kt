/*
 * Keeps an inline drawable vertically centred on its line of text. getSize runs during layout: it
 * widens the line's font metrics so the taller of the text or the drawable fits around the text's
 * centre, and it reports the drawable width plus both paddings. draw then moves the canvas so the
 * drawable's middle sits on the font's middle. endPadding only adds trailing width and is never
 * drawn.
 */
package app.view.support

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import kotlin.math.max

/**
 * Image span that centers its drawable vertically on the text line,
 * with optional horizontal padding before and after it.
 */
class CenteredImageSpan(drawable: Drawable, val startPadding: Int = 0, val endPadding: Int = 0) : ImageSpan(drawable) {
    
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val image = getDrawable()
        canvas.save()
        val fm = paint.fontMetricsInt
        // With baseline y=100, ascent -15 and descent 5, the text centre is 100+5-10=95. A
        // 20px-high drawable then starts at 85.
        val transY = y + fm.descent - ((fm.descent - fm.ascent) / 2) - image.bounds.height() / 2
        if (startPadding != 0) {
            canvas.translate(x + startPadding, transY.toFloat())
        } else {
            canvas.translate(x, transY.toFloat())
        }
        image.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val pFmInt = paint.fontMetricsInt
            val fmPaintHeight = pFmInt.bottom - pFmInt.top
            // With top -20, bottom 6 and a 40px drawable, drHeight is 40 and centerY is -7, giving
            // ascent -27 and descent 13.
            val drHeight = max(fmPaintHeight, rect.bottom - rect.top)
            val centerY = fmPaintHeight / 2 + pFmInt.top
            val halfHeight = drHeight / 2
            fm.ascent = centerY - halfHeight
            fm.descent = centerY + halfHeight
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return rect.width() + startPadding + endPadding
    }
}
