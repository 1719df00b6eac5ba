package dalmedex.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import io.moj.motion.libraries.dalmedex.ImageToCoachMarkPosition
import java.lang.ref.WeakReference
import ui.units.DensityUtils

abstract class CoachMarkBase(
  protected val context: Context,
  protected val arrowPosition: ImageToCoachMarkPosition,
) {
  /**
   * In pixels; the builder sets it from a dp value.
   */
  var arrowMargin = 0F // Margin between arrow and text
  var anchorRef: WeakReference<View>? = null
  /**
   * Returned when the anchor is missing or off screen, so callers draw around an empty rect.
   */
  private val defaultRect = Rect(0, 0, 0, 0)
  private val anchorRect = Rect()
  protected var text = ""
  var textSize = 24F
  protected val clearPaint = Paint().apply {
    color = Color.TRANSPARENT
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
  }
  protected val textPaint = TextPaint().apply {
    this.textSize = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_SP,
      this@CoachMarkBase.textSize,
      context.resources.displayMetrics
    )
    style = Paint.Style.FILL_AND_STROKE
  }
  protected val bitmapPaint = Paint()
  protected var textLayout: StaticLayout? = null
  /**
   * Fraction of the anchor size where the arrow sits along it; for example 0.5 centres it.
   */
  protected var arrowRatio = arrowPosition.defaultOffset  // Determines the position of the image in range (0; 1)
  protected var textRatio = 0.25F  // Share of the screen width left before the text starts

  abstract fun draw(canvas: Canvas?)

  fun getTargetBounds(): Rect {
    // A collected or detached anchor leaves anchorRect with its previous contents.
    anchorRef?.get()?.getGlobalVisibleRect(anchorRect)
    if (anchorRect.width() <= 0 || anchorRect.height() <= 0) return defaultRect
    return anchorRect
  }

  /**
   * Text layout builder adapts to font size and screen size. Widths is computed using the
   * [textRatio] and screen width to determine maximum width for text line if line has ended
   * before reaching maximum width than current text line ends and next line begins
   */
  fun buildTextLayout(text: String) {
    val displaySize = Point()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(
      displaySize
    )
    // Example: a 1080px screen with ratio 0.25 gives 270px before the text, so a line can be 810px
    // minus 8dp wide.
    val textWidthPx = displaySize.x * textRatio
    val width = displaySize.x - DensityUtils.dpToPx(8F, context) - textWidthPx
    val builder = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width.toInt())
    textLayout = builder.build()
  }

  override fun equals(other: Any?): Boolean {
    // Two marks with no live anchors are compared by their empty default rects.
    if (anchorRef?.get() == null && (other as? CoachMarkBase)?.anchorRef?.get() == null) {
      return defaultRect == ((other as? CoachMarkBase)?.defaultRect)
    }
    // Marks sharing the same live anchor view are equal.
    if (anchorRef?.get() == (other as? CoachMarkBase)?.anchorRef?.get()) return true
    return super.equals(other)
  }

  // Consistent with equals: marks on the same live anchor, or with none, hash alike.
  override fun hashCode(): Int = anchorRef?.get()?.hashCode() ?: 0

  companion object
}
