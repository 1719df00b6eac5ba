/*
 * Custom view that lays out a string once into a centered, wrapped StaticLayout and draws it
 * inside padding over a tooltip background. Its desired size comes from that layout plus padding.
 * This lets a caller size a popup window to it before the view is ever measured.
 */
package popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.google.android.material.color.MaterialColors
import androidx.core.content.res.ResourcesCompat
import io.moj.mobile.android.fleet.R

@SuppressLint("ViewConstructor")
class TextTooltipView @JvmOverloads constructor(
    context: Context,
    text: String,
    maxWidth:Int,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyle: Int = 0
) : View(context, attrs,defStyleAttr,defStyle) {


    /**
     * Left and right padding read the same horizontal dimension.
     */
    private val paddingLeft = context.resources.getDimensionPixelSize(R.dimen.tooltip_padding_horizontal)
    private val paddingTop = context.resources.getDimensionPixelSize(R.dimen.tooltip_padding_top)
    private val paddingRight = context.resources.getDimensionPixelSize(R.dimen.tooltip_padding_horizontal)
    private val paddingBottom = context.resources.getDimensionPixelSize(R.dimen.tooltip_padding_bottom)

    /**
     * Built once in init, so the shown text cannot change afterwards.
     */
    private val textLayout  : StaticLayout

    val desiredHeight: Int
        get() = textLayout.height + paddingTop + paddingBottom

    val desiredWidth:Int
        get() = textLayout.width + paddingLeft + paddingRight

    init {
        this.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)

        val paint = Paint()
        paint.color = MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnSurface, "TextTooltipView")
        paint.isAntiAlias  = true
        paint.typeface = ResourcesCompat.getFont(context, R.font.open_sans_regular)


        // Lines wrap inside the padding; for example, a maxWidth of 400 with 24 px on each side
        // wraps at 352 px.
        val lineWidth = maxWidth - (paddingLeft + paddingRight)
        paint.textSize = context.resources.getDimension(R.dimen.tooltip_text_size)

        val textPaint = TextPaint(paint)
        val builder = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, lineWidth)

        val spacingAdd = context.resources.getDimension(R.dimen.tooltip_line_spacing_extra)
        val textSize = context.resources.getDimension(R.dimen.tooltip_text_size)

        textLayout = builder
                    .setLineSpacing(textSize + spacingAdd, 0f)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build()

        setBackgroundResource(R.drawable.custom_pop_up_center_bg)
    }

    override fun onDraw(canvas: Canvas)  {
        // The background is drawn by View before onDraw; translating by the padding places the
        // text inside it.
        canvas.translate(paddingLeft.toFloat(),paddingTop.toFloat())
        textLayout.draw(canvas)
    }
}
