/*
 * Draws a square circular progress ring with centered text and an optional hint near the bottom.
 * init reads styled attributes for sizes, colors, typeface and the starting progress, then builds
 * the paints that onDraw needs, so it must finish before any drawing. onMeasure fixes the square
 * size and both rectangles on every pass. onDraw paints the full background ring, then a clockwise
 * arc sized by the progress value, then the hint and the text. The setters change state and
 * invalidate, and drawableStateChanged recolors the text and background from their color state
 * lists.
 */
package io.moj.mobile.android.fleet.view.widget

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.navigation2.StyleableAttrs
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.withTranslation
import io.moj.mobile.android.fleet.R
import app.resources.ResourceTextSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyle, defStyleRes), KoinComponent {

    /**
     * Injected lazily through Koin and read only in onDraw, for the fallback text.
     */
    private val resourceManager: ResourceTextSource by inject()

    /**
     * Set in onMeasure, inset by half the stroke so the stroke stays inside the view; empty until
     * the first measure.
     */
    private val arcBounds: RectF
    private val viewBounds: RectF
    private val progressPaint: Paint
    private val backgroundPaint: Paint

    private val hintPaint: TextPaint
    private val hintOffset: Float

    private var strokeWidth = 15f

    /**
     * Parsed from progressText; null means no progress arc is drawn.
     */
    private var progressValue: Int? = null
    private var progressText: String? = null
    /**
     * In canvas degrees -90 is the top of the circle, so the arc starts at twelve o'clock.
     */
    private val startAngle = -90
    /**
     * Pixels, used only when init builds textPaint; later changes go through setProgressTextSize.
     */
    private var textSize = 9

    @ColorInt
    private var progressColor = Color.BLACK
    private lateinit var backgroundColorState: ColorStateList
    private var typeface = Typeface.DEFAULT
    private var hintText: String? = null
    private var hintTextSize = 8

    private lateinit var textPaint: TextPaint
    private lateinit var textColorState: ColorStateList

    @ColorInt
    private var textColor = Color.BLACK

    /**
     * Replaces textPaint with a new instance, so it must be called before anything reads the
     * paint.
     */
    private fun initTextPaint(
        @ColorInt textColor: Int,
        align: Paint.Align,
        typeface: Typeface,
        textSize: Float
    ) {
        textPaint = TextPaint()
        textPaint.color = textColor
        textPaint.textAlign = align
        textPaint.typeface = typeface
        textPaint.textSize = textSize
    }

    /**
     * The raw text is kept for display and parsed for the arc: "85" gives 85, "85%" gives 0 (text
     * shown, no sweep), and null clears both, so onDraw falls back to the default score string.
     */
    private fun updateProgress(progress: String?, invalidateView: Boolean) {
        progressText = progress
        progressValue = try {
            progress?.toInt()
        } catch (e: NumberFormatException) {
            0
        }
        // init passes false because the view has not been drawn yet.
        if (invalidateView) invalidate()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Only the text and background follow the drawable state; the progress arc keeps its fixed
        // color.
        textPaint.color =
            textColorState.getColorForState(drawableState, textColorState.defaultColor)
        backgroundPaint.color = backgroundColorState.getColorForState(
            drawableState,
            backgroundColorState.defaultColor
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Integer math runs before the float conversion: 33 gives 33*360/100 = 118 degrees, with
        // the fraction truncated.
        val progressSweep = progressValue?.let { (it * 360 / 100).toFloat() }

        // The full background ring is drawn first so the progress arc paints over it.
        canvas.drawArc(arcBounds, startAngle.toFloat(), 360f, false, backgroundPaint)
        progressSweep?.let {
            canvas.drawArc(
                arcBounds,
                startAngle.toFloat(),
                it,
                false,
                progressPaint
            )
        }

        hintText?.let {
            // shifts the baseline of hintText to take into account hintText size
            val textHeight = (hintPaint.descent() - hintPaint.ascent()) / 2
            // With an ascent of -8 and a descent of 2, textHeight is 5 and the baseline sits 3px
            // above arcBounds.bottom minus hintOffset.
            val textBaselineY = arcBounds.bottom - hintOffset - (textHeight - hintPaint.descent())
            canvas.drawText(it, viewBounds.centerX(), textBaselineY, hintPaint)
        }

        // falls back to the default score text when no progress text is set
        val text = progressText ?: resourceManager.getString(R.string.default_vehicle_score)

        // The layout width is the view width, so long text wraps inside the square; it is rebuilt
        // on every draw.
        val staticLayout = StaticLayout.Builder.obtain(
            text, 0, text.length, textPaint, viewBounds.width().toInt()
        ).build()

        // draw the text in the middle of the view
        canvas.withTranslation(
            viewBounds.centerX(),
            viewBounds.centerY() - staticLayout.height / 2
        ) {
            // The origin moves so the layout's height is centered on the view; x is the center, to
            // match the CENTER alignment on textPaint.
            staticLayout.draw(this)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val h: Int = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)

        // The smaller side wins: a 200x120 spec measures as 120x120, and with a 15px stroke the
        // arc spans 7.5 to 112.5.
        val square = if (w >= h) h else w

        setMeasuredDimension(square, square)

        arcBounds[strokeWidth / 2f, strokeWidth / 2f, square - strokeWidth / 2f] =
            square - strokeWidth / 2f
        viewBounds.set(0f, 0f, square.toFloat(), square.toFloat())
    }

    fun setHintText(hint: String?) {
        this.hintText = hint
        invalidate()
    }

    /**
     * Converts to a string so numbers and text share one parsing path; setProgress(42) shows "42".
     */
    fun setProgress(progress: Int?) {
        updateProgress(progress?.toString(), true)
    }

    fun setProgressText(progress: String?) {
        updateProgress(progress, true)
    }

    fun setProgressTextSize(textSize: Float) {
        // Writes the size straight to the existing paint, in pixels.
        textPaint.textSize = textSize
        invalidate()
    }

    /**
     * The order matters. textPaint, backgroundColorState and textColorState must be set in both
     * branches, and the paints below read values resolved here.
     */
    init {
        // Without attrs, defaults are used and the text paint starts black rather than in
        // progressColor.
        if (attrs != null) {
            // The numeric indexes below are positions in StyleableAttrs.primaryAttrIds. Each value
            // is read only if present, so the field defaults survive otherwise.
            val array = context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttrs.primaryAttrIds,
                0,
                0
            )

            if (array.hasValue(8)) {
                textSize = array.getDimensionPixelSize(8, textSize)
            }
            if (array.hasValue(6)) {
                strokeWidth = array.getDimension(6, strokeWidth)
            }
            if (array.hasValue(5)) {
                progressColor = array.getInt(
                    5,
                    ContextCompat.getColor(context, R.color.circle_progress_color)
                )
            }
            // A missing or unresolvable attribute gives a white background ring.
            backgroundColorState = when {
                array.hasValue(4) -> array.getColorStateList(4)
                    ?: ColorStateList.valueOf(Color.WHITE)

                else -> ColorStateList.valueOf(Color.WHITE)
            }
            if (array.hasValue(3)) {
                // Sets the starting progress without invalidating, since the view is still being
                // built.
                updateProgress(array.getString(3), false)
            }
            if (array.hasValue(7)) {
                val resource = array.getResourceId(7, -1)
                // The typeface is replaced only for a valid resource ID.
                if (resource != -1) typeface = ResourcesCompat.getFont(context, resource)
            }

            // The fallback uses progressColor, so this must come after progressColor is read.
            textColorState = when {
                array.hasValue(9) -> array.getColorStateList(9)
                    ?: ColorStateList.valueOf(progressColor)

                else -> ColorStateList.valueOf(progressColor)
            }

            initTextPaint(
                textColor = textColorState.getColorForState(
                    drawableState,
                    textColorState.defaultColor
                ),
                align = Paint.Align.CENTER,
                typeface = typeface,
                textSize = textSize.toFloat()
            )
            textColor = if (array.hasValue(1)) {
                array.getInt(1, progressColor)
            } else progressColor
            if (array.hasValue(2)) {
                // Hint size is in pixels, defaulting to 8.
                hintTextSize = array.getDimensionPixelSize(2, 8)
            }
            if (array.hasValue(0)) {
                hintText = array.getString(0)
            }

            // The array is recycled after the last read; no attribute may be read past this point.
            array.recycle()
        } else {
            backgroundColorState = ColorStateList.valueOf(Color.WHITE)
            textColorState = ColorStateList.valueOf(progressColor)
            initTextPaint(
                textColor = Color.BLACK,
                align = Paint.Align.CENTER,
                typeface = typeface,
                textSize = textSize.toFloat()
            )
        }

        arcBounds = RectF()
        viewBounds = RectF()

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.color = progressColor
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth
        progressPaint.strokeCap = Paint.Cap.ROUND

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.color =
            backgroundColorState.getColorForState(
                drawableState,
                backgroundColorState.defaultColor
            )
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = strokeWidth
        backgroundPaint.strokeCap = Paint.Cap.ROUND

        hintPaint = TextPaint()
        hintPaint.color = textColor
        hintPaint.textAlign = Paint.Align.CENTER
        hintPaint.typeface = typeface
        hintPaint.textSize = hintTextSize.toFloat()

        // Distance the hint sits above the bottom of the arc.
        hintOffset = context.resources.getDimension(R.dimen.common_padding_m)
    }
}
