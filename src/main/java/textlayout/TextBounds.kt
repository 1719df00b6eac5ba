/*
 * Measures text bounds from start to end. Plain text, or text with no metric-affecting span change
 * in range, takes one measurement; otherwise each span run is measured with its spans applied and
 * the widths are summed.
 */
package textlayout

import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.max
import kotlin.math.min

internal object TextBounds {

  fun measureText(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
    val spanned = text as? Spanned
    // Starting from start - 1, nextSpanTransition returns end only when no such span starts or
    // ends inside the range, including at start.
    if (spanned == null ||
      spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) == end
    ) {
      val bounds = Rect()
      if (Build.VERSION.SDK_INT >= 29) {
        TextBoundsApi29.getTextBounds(paint, text, start, end, bounds)
      } else {
        paint.getTextBounds(text.toString(), start, end, bounds)
      }
      return bounds
    }

    val totalBounds = Rect()
    val bitBounds = Rect()
    val workPaint = TextPaint()
    var subStart = start
    while (subStart < end) {
      val subEnd = spanned.nextSpanTransition(subStart, end, MetricAffectingSpan::class.java)
      val spans = spanned.getSpans(subStart, subEnd, MetricAffectingSpan::class.java)
      // Resetting from paint for each run keeps one run's span changes out of the next.
      workPaint.set(paint)
      for (span in spans) {
        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
          span.updateMeasureState(workPaint)
        }
      }
      if (Build.VERSION.SDK_INT >= 29) {
        TextBoundsApi29.getTextBounds(workPaint, text, subStart, subEnd, bitBounds)
      } else {
        workPaint.getTextBounds(text.toString(), subStart, subEnd, bitBounds)
      }
      // Left stays 0, so right becomes the summed width, with runs 30 and 20 wide giving 50; top
      // and bottom start at 0.
      totalBounds.right += bitBounds.width()
      totalBounds.top = min(totalBounds.top, bitBounds.top)
      totalBounds.bottom = max(totalBounds.bottom, bitBounds.bottom)
      subStart = subEnd
    }

    return totalBounds
  }
}
