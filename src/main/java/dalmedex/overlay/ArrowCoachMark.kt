/*
 * Draws a coach-mark overlay for an anchor view. It cuts a transparent hole over the anchor's
 * on-screen bounds, draws an arrow bitmap beside that hole as chosen by the
 * ImageToCoachMarkPosition, and draws the wrapped text layout above or below the arrow. The
 * constructor is private, so marks come only from Builder, which copies its settings into the
 * mark, converts dp values to pixels and rebuilds the text layout when text or size changes. The
 * anchor is held through a weak reference and its bounds are re-read on every draw. In draw,
 * bottomAccessPointY carries the text's vertical anchor from whichever arrow branch ran to the
 * text step, and stays 0 when no branch matches.
 */
package dalmedex.overlay

import styles.Shadow
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import io.moj.motion.libraries.dalmedex.ImageToCoachMarkPosition
import io.moj.motion.libraries.dalmedex.R
import io.moj.motion.libraries.dalmedex.TextPosition
import java.lang.ref.WeakReference
import androidx.core.content.res.ResourcesCompat
import ui.units.DensityUtils

/**
 * Extends CoachMarkBase, which supplies the paints, the text layout and getTargetBounds;
 * getTargetBounds falls back to an empty rect at the origin when the anchor is gone or has no
 * visible size.
 */
class ArrowCoachMark private constructor(context: Context, arrowPosition: ImageToCoachMarkPosition) :
    CoachMarkBase(context, arrowPosition) {

    /**
     * Set by build from 8 dp in pixels; used as the vertical gap for top and bottom arrows and as
     * the horizontal gap for side arrows.
     */
    private var arrowSpacing = 0F // Space between arrow and anchor view
    /**
     * Corner radius of the cleared hole; build overwrites it with 0, so the hole has square
     * corners.
     */
    private var cornerRadius = 8F

    /**
     * These grow the cleared hole past the anchor bounds on each side; build sets all four to 0
     * px.
     */
    private var paddingBottom = 0F
    private var paddingTop = 0F
    private var paddingLeft = 0F
    private var paddingRight = 0F

    /**
     * Only the anchor, the text and the text ratio can be changed; size, colour, font, shadow and
     * spacing are fixed values.
     */
    class Builder(private val context: Context, private val arrowPosition: ImageToCoachMarkPosition) {
        private var anchorView: View? = null
        private var text = ""
        private val textSize = 24F
        private val textColor = context.getColor(R.color.melon)
        private val shadow: Shadow? = Shadow(
            3F,
            0F,
            1F,
            context.getColor(R.color.black60)
        )
        private val typefaceResId: Int = R.font.roboto_regular
        private val arrowMarginDp = 8F
        private var defaultRect = Rect(0, 0, 0, 0)
        private val arrowSpacingDp = 8F
        /**
         * Accepts 0 through 1 inclusive and throws IllegalArgumentException for anything else; 0.5
         * shifts the arrow by half the hole's width or height.
         */
        private var arrowRatio = 0.5F
            set(value) {
                if (value < 0 || 1 < value) {
                    throw IllegalArgumentException("arrowRatio should be in range (0; 1)")
                }
                field = value
            }
        /**
         * Same range check; 0.25 starts the text a quarter of the canvas width from its left edge.
         */
        private var textRatio = 0.25F
            set(value) {
                if (value < 0 || 1 < value) {
                    throw IllegalArgumentException("textRatio should be in range (0; 1)")
                }
                field = value
            }

        /**
         * Held strongly only until build, which moves it into a weak reference and clears it here.
         */
        fun anchorView(view: View) = apply { anchorView = view }

        fun text(text: String) = apply { this.text = text }

        /**
         * Goes through the checked setter, so an out-of-range ratio throws at this call rather
         * than in build.
         */
        fun textRatio(ratio: Float) = apply { textRatio = ratio }

        fun build(): ArrowCoachMark {
            val coachMark = ArrowCoachMark(context, arrowPosition)
            // The mark starts with empty text, so an empty builder text never builds a layout, and
            // draw then skips the text.
            if (text != coachMark.text) {
                coachMark.text = text
                coachMark.buildTextLayout(coachMark.text)
            }
            val textPaint = coachMark.textPaint
            val context = coachMark.context
            // Runs only for a non-negative size that differs from the mark's current one; the sp
            // value is converted with the display metrics, and the layout is rebuilt because line
            // breaks depend on it.
            if (textSize >= 0 && textSize != coachMark.textSize) {
                coachMark.textSize = textSize
                textPaint.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize,
                    context.resources.displayMetrics
                )
                coachMark.buildTextLayout(coachMark.text)
            }
            textPaint.color = textColor
            // API 26 and later load the font directly, older versions use the compat loader; a
            // null result keeps the paint's current typeface.
            val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.resources.getFont(typefaceResId)
            } else {
                ResourcesCompat.getFont(context, typefaceResId)
            }
            if (typeface != null) {
                textPaint.typeface = typeface
            }
            // All spacing is stored in pixels so draw can use it directly against view bounds.
            coachMark.arrowMargin = DensityUtils.dpToPx(arrowMarginDp, context)
            coachMark.paddingBottom = DensityUtils.dpToPx(0F, context)
            coachMark.paddingTop = DensityUtils.dpToPx(0F, context)
            coachMark.paddingLeft = DensityUtils.dpToPx(0F, context)
            coachMark.paddingRight = DensityUtils.dpToPx(0F, context)
            coachMark.arrowSpacing = DensityUtils.dpToPx(arrowSpacingDp, context)
            coachMark.arrowRatio = arrowRatio
            coachMark.textRatio = textRatio
            // With no anchor, draw places the arrow relative to the empty fallback rect at the
            // screen origin.
            anchorView?.let {
                coachMark.anchorRef = WeakReference(anchorView)
            }
            anchorView = null

            // The shadow layer applies to all text drawn with textPaint, including the layout
            // built earlier, since a StaticLayout draws with the paint it was given.
            shadow?.let {
                textPaint.setShadowLayer(it.radius, it.dx, it.dy, it.color)
            }

            coachMark.cornerRadius = 0f
            return coachMark
        }
    }

    /**
     * Order matters: the hole is cleared first, then exactly one arrow branch (or none) runs and
     * sets bottomAccessPointY, then the text is placed from that value.
     */
    public override fun draw(canvas: Canvas?) {
        // The arrow drawable is decoded to a bitmap on every draw; if it cannot be loaded, nothing
        // is drawn at all, not even the hole.
        val image = ContextCompat.getDrawable(context, arrowPosition.imageResId)?.toBitmap() ?: return
        val anchorBounds = getTargetBounds()
        // For example, anchor bounds (100, 200, 300, 260) with zero padding give the same rect,
        // 200 px wide and 60 px tall.
        val clearRect = Rect(
            (anchorBounds.left - paddingLeft).toInt(),
            (anchorBounds.top - paddingTop).toInt(),
            (anchorBounds.right + paddingRight).toInt(),
            (anchorBounds.bottom + paddingBottom).toInt()
        )

        // A transparent source with SRC_OUT erases the overlay pixels inside the rect, so the
        // anchor view shows through.
        canvas?.drawRoundRect(RectF(clearRect), cornerRadius, cornerRadius, clearPaint)

        //region Top arrow
        var bottomAccessPointY = 0F

        // Display image with text above
        if (arrowPosition.textPosition == TextPosition.TOP && (
                arrowPosition == ImageToCoachMarkPosition.CLOCK_12_TAIL_LEFT ||
                    arrowPosition == ImageToCoachMarkPosition.CLOCK_12_TAIL_RIGHT ||
                    arrowPosition == ImageToCoachMarkPosition.CLOCK_1_TAIL_TOP ||
                    arrowPosition == ImageToCoachMarkPosition.CLOCK_11_TAIL_TOP)
        ) {
            // With the rect above, arrowRatio 0.5, image width 40 and an arrowAdjustX of -0.5, x =
            // 100 - 20 + 100 = 180.
            val anchorImageX = arrowPosition.arrowAdjustX * image.width
            val anchorNeededX = (clearRect.left + anchorImageX) + (clearRect.width() * arrowRatio)
            // Puts the bitmap's bottom edge arrowSpacing above the hole; with top 200, spacing 8
            // and height 40, y = 152.
            val anchorNeededY = clearRect.top - arrowSpacing - image.height
            canvas?.drawBitmap(
                image,
                anchorNeededX,
                anchorNeededY,
                bitmapPaint)

            // Text ends above the arrow, separated by the margin
            bottomAccessPointY = if (anchorNeededY - arrowMargin > clearRect.top - arrowMargin) clearRect.top - arrowMargin else anchorNeededY - arrowMargin
        }

        // Display image with text below
        if (arrowPosition.textPosition == TextPosition.BOTTOM && (
                arrowPosition == ImageToCoachMarkPosition.CLOCK_5_TAIL_BOTTOM ||
                    arrowPosition == ImageToCoachMarkPosition.CLOCK_6_TAIL_LEFT ||
                    arrowPosition == ImageToCoachMarkPosition.CLOCK_6_TAIL_RIGHT ||
                    arrowPosition == ImageToCoachMarkPosition.CLOCK_7_TAIL_BOTTOM)
        ) {
            // Same horizontal rule as the top arrows, so both kinds line up on the same x for a
            // given ratio.
            val anchorImageX = arrowPosition.arrowAdjustX * image.width
            val anchorNeededX = clearRect.left + anchorImageX + (clearRect.width() * arrowRatio)
            // The bitmap's top edge sits arrowSpacing below the hole; with bottom 260 and spacing
            // 8, y = 268.
            val anchorNeededY = clearRect.bottom + arrowSpacing
            canvas?.drawBitmap(
                image,
                anchorNeededX,
                anchorNeededY,
                bitmapPaint)

            // Text starts below the arrow, separated by the margin
            bottomAccessPointY = if (anchorNeededY + image.height  + arrowMargin < clearRect.bottom) clearRect.bottom + arrowMargin else anchorNeededY + image.height  + arrowMargin
        }
        //endregion

        //region Horizontal arrows
        if (arrowPosition.textPosition == TextPosition.BOTTOM && (
                arrowPosition == ImageToCoachMarkPosition.CLOCK_3_TAIL_BOTTOM ||
                    arrowPosition == ImageToCoachMarkPosition.CLOCK_4_TAIL_BOTTOM ||
                    arrowPosition == ImageToCoachMarkPosition.CLOCK_8_TAIL_BOTTOM ||
                    arrowPosition == ImageToCoachMarkPosition.CLOCK_9_TAIL_BOTTOM)
        ) {
            // Arrow sits right of the anchor for 3 and 4 o'clock, left of it otherwise
            val startAccessPointX = if (arrowPosition == ImageToCoachMarkPosition.CLOCK_3_TAIL_BOTTOM ||
                arrowPosition == ImageToCoachMarkPosition.CLOCK_4_TAIL_BOTTOM
            ) {
                // Right-pointing case: the bitmap starts arrowSpacing past the hole's right edge,
                // e.g. 300 + 8 = 308.
                clearRect.right + arrowSpacing
            } else {
                // Left case: arrowAdjustX shifts the bitmap by a share of its own width, then the
                // spacing moves it further left.
                clearRect.left + arrowPosition.arrowAdjustX * image.width - arrowSpacing
            }
            // Vertical placement uses the same ratio idea on the hole's height: top 200, height
            // 60, ratio 0.5 and adjustY 0 give y = 230.
            val startAccessPointY = (clearRect.top + arrowPosition.arrowAdjustY * image.height) + (clearRect.height() * arrowRatio)

            canvas?.drawBitmap(
                image,
                startAccessPointX,
                startAccessPointY,
                bitmapPaint)

            // Text starts below the arrow image
            bottomAccessPointY = startAccessPointY + (image.height)

            // Keep the text at least the margin below the anchor
            bottomAccessPointY = if (bottomAccessPointY + arrowMargin < clearRect.bottom + arrowMargin) clearRect.bottom + arrowMargin else bottomAccessPointY + arrowMargin
        }
        //endregion

        //region Text
        val clipBounds = canvas?.clipBounds
        // Null when no text was ever set, in which case the text step is skipped.
        val layout = textLayout
        // Text is placed against the canvas clip bounds, not the anchor, so its x does not move
        // with the arrow.
        if (canvas != null && clipBounds != null && layout != null) {
            // Text starts after the textRatio share of the canvas width
            val textStartAccessPointX = clipBounds.left + clipBounds.width() * textRatio

            // For text above the arrow the layout height is subtracted
            val textStartAccessPointY = when (arrowPosition.textPosition) {
                // The layout's first line starts at the point set by the arrow branch.
                TextPosition.BOTTOM -> bottomAccessPointY
                // Subtracting the height makes the last line end at that point; with y 144 and
                // height 60 the text starts at 84.
                TextPosition.TOP -> bottomAccessPointY - layout.height
            }
            // The translation is undone in finally, so later drawing on this canvas is not shifted
            // even if layout.draw throws.
            val checkpoint = canvas.save()
            canvas.translate(textStartAccessPointX, textStartAccessPointY)
            try {
                layout.draw(canvas)
            } finally {
                canvas.restoreToCount(checkpoint)
            }
        }
        //endregion
    }
}
