package io.moj.motion.libraries.dalmedex

import androidx.annotation.DrawableRes

/**
 * Where a coach mark's arrow image points from, as a clock position around its anchor, and where
 * its text goes. [arrowAdjustX] and [arrowAdjustY] shift the image by that share of its own width
 * and height; [defaultOffset] is the share of the anchor's size where the arrow meets it.
 */
enum class ImageToCoachMarkPosition(
    val textPosition: TextPosition,
    val arrowAdjustX: Float,
    val arrowAdjustY: Float,
    @DrawableRes val imageResId: Int,
    val defaultOffset: Float,
) {
    CLOCK_11_TAIL_TOP(TextPosition.TOP, -1F, 0F, R.drawable.coach_mark_arrow, 0.5F),
    CLOCK_12_TAIL_LEFT(TextPosition.TOP, -0.5F, 0F, R.drawable.coach_mark_arrow, 0.5F),
    CLOCK_12_TAIL_RIGHT(TextPosition.TOP, -0.5F, 0F, R.drawable.coach_mark_arrow, 0.5F),
    CLOCK_1_TAIL_TOP(TextPosition.TOP, 0F, 0F, R.drawable.coach_mark_arrow, 0.5F),
    CLOCK_3_TAIL_BOTTOM(TextPosition.BOTTOM, 0F, -0.5F, R.drawable.coach_mark_arrow, 0.5F),
    CLOCK_4_TAIL_BOTTOM(TextPosition.BOTTOM, 0F, 0F, R.drawable.coach_mark_arrow, 0.5F),
    CLOCK_5_TAIL_BOTTOM(TextPosition.BOTTOM, 0F, 0F, R.drawable.coach_mark_arrow, 0.5F),
    CLOCK_6_TAIL_LEFT(TextPosition.BOTTOM, -0.5F, 0F, R.drawable.coach_mark_arrow, 0.5F),
    CLOCK_6_TAIL_RIGHT(TextPosition.BOTTOM, -0.5F, 0F, R.drawable.coach_mark_arrow, 0.5F),
    CLOCK_7_TAIL_BOTTOM(TextPosition.BOTTOM, -1F, 0F, R.drawable.coach_mark_arrow, 0.5F),
    CLOCK_8_TAIL_BOTTOM(TextPosition.BOTTOM, -1F, 0F, R.drawable.coach_mark_arrow, 0.5F),
    CLOCK_9_TAIL_BOTTOM(TextPosition.BOTTOM, -1F, -0.5F, R.drawable.coach_mark_arrow, 0.5F),
}
