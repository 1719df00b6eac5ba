/*
 * Draws a pro-tip pop-up as two pre-built text blocks, a bold title above a regular tip, inside
 * padding whose vertical split depends on compact. The init block sets the padding, wraps both
 * texts with StaticLayout to the given width minus the side padding, and picks a background
 * drawable from the alignment. The layouts are built once and never reflowed, so callers size the
 * view with getDesiredWidth and getDesiredHeight. onDraw then paints the layouts at the padding
 * offset.
 */
package io.moj.mobile.android.fleet.view.widget.custompopup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.google.android.material.color.MaterialColors
import androidx.core.content.res.ResourcesCompat
import io.moj.mobile.android.fleet.R

/**
 * A view that is the pro tip pop-up window.
 * It automatically sets a background depending on popupAlignment parameter.
 */
@SuppressLint("ViewConstructor")
class ProTipPopupView @JvmOverloads constructor(
    context: Context,
    proTipText: String,
    tipText: String,
    width: Int,
    popupAlignment: PopupAlignment = PopupAlignment.ALIGN_CENTER,
    compact: Boolean = true,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val titleLayout: StaticLayout
    private val tipLayout: StaticLayout
    private val paddingLeft: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_8)
    /**
     * Compact decides which vertical edge gets spacing_32: the bottom when compact, the top
     * otherwise, with spacing_8 on the other edge and on both sides.
     */
    private val paddingTop: Int = context.resources.getDimensionPixelSize(
        if (compact) R.dimen.spacing_8
        else R.dimen.spacing_32
    )
    private val paddingRight: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_8)
    private val paddingBottom: Int = context.resources.getDimensionPixelSize(
        if (compact) R.dimen.spacing_32
        else R.dimen.spacing_8
    )

    /**
     * Alignment values used on a ProTipPopupView
     */
    enum class PopupAlignment {
        /**
         * Align center.
         */
        ALIGN_CENTER,

        /**
         * Align left.
         */
        ALIGN_LEFT,

        /**
         * Align right.
         */
        ALIGN_RIGHT,

        ALIGN_TOP_RIGHT
    }

    init {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // Both texts wrap at this width, so a width of 300 with side padding of 20 each gives
        // lines at most 260 pixels wide.
        val textWidth = width - paddingLeft - paddingRight

        val proTipPaint = Paint().apply {

            // The string only labels the exception MaterialColors throws when the theme cannot
            // resolve colorOnPrimary.
            color = MaterialColors.getColor(context, R.attr.colorOnPrimary, "ProTipPopupView")

            // set anti alias so it smooths the generated font
            isAntiAlias = true

            typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_extra_bold)

            textSize = context.resources.getDimension(R.dimen.text_16)
        }
        // StaticLayout needs a TextPaint, so the configured Paint is copied into one.
        val proTipTextPaint = TextPaint(proTipPaint)

        titleLayout = StaticLayout.Builder
            .obtain(proTipText, 0, proTipText.length, proTipTextPaint, textWidth)
            .build()

        val paint = Paint().apply {

            color = MaterialColors.getColor(context, R.attr.colorOnPrimary, "ProTipPopupView")

            // set anti alias so it smooths the generated font
            isAntiAlias = true

            typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_regular)

            textSize = context.resources.getDimension(R.dimen.text_14)
        }
        val textPaint = TextPaint(paint)

        tipLayout = StaticLayout.Builder
            .obtain(tipText, 0, tipText.length, textPaint, textWidth)
            .setLineSpacing(
                context.resources.getDimension(R.dimen.text_14) +
                        context.resources.getDimension(R.dimen.text_10), 0f
            )
            .build()

        // Left and center alignment share the centered background, while right and top-right each
        // use their own drawable.
        when (popupAlignment) {
            PopupAlignment.ALIGN_LEFT -> {
                setBackgroundResource(R.drawable.custom_pop_up_center_bg)
            }
            PopupAlignment.ALIGN_CENTER -> {
                setBackgroundResource(R.drawable.custom_pop_up_center_bg)
            }
            PopupAlignment.ALIGN_RIGHT -> {
                setBackgroundResource(R.drawable.custom_pop_up_right_bg)
            }
            PopupAlignment.ALIGN_TOP_RIGHT -> {
                setBackgroundResource(R.drawable.custom_pop_up_top_right_bg)
            }
        }
    }

    /**
     * Matches what onDraw paints, the title and tip stacked, plus the top and bottom padding.
     */
    fun getDesiredHeight(): Int = titleLayout.height + tipLayout.height + paddingTop + paddingBottom
    /**
     * A StaticLayout reports the width it was built with, so this returns textWidth plus the side
     * padding, which equals the constructor width.
     */
    fun getDesiredWidth(): Int = maxOf(titleLayout.width, tipLayout.width) + paddingLeft + paddingRight

    override fun onDraw(canvas: Canvas) {
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        titleLayout.draw(canvas)
        // The translations add up, so after this shift the tip starts directly beneath the title
        // inside the padding.
        canvas.translate(0f, titleLayout.height.toFloat())
        tipLayout.draw(canvas)
    }
}
