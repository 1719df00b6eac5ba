/*
 * Stateless bitmap helpers that render text, scale, round corners and crop transparent margins.
 * Each helper works only on its arguments and returns the resulting bitmap. None of them recycles
 * its input.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import math.ColorMath
import kotlin.math.max

internal object BitmapUtils {
    /** Draws [text] in [color] at [textSize] px on a transparent bitmap just large enough to hold it. */
    fun textToBitmap(color: Int, text: String, textSize: Float, typeface: android.graphics.Typeface?): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.textSize = textSize
        paint.typeface = typeface
        paint.textAlign = Paint.Align.LEFT
        // ascent() is negative, so negating it gives the distance from the top edge to the
        // baseline, and drawing at that y keeps ascenders inside the bitmap.
        val baseline = -paint.ascent()
        // Adding 0.5 before truncating rounds to the nearest pixel. max(1, …) keeps the size above
        // zero, so empty text (measureText = 0) still gives a width of 1.
        val width = max(1, (paint.measureText(text) + 0.5f).toInt())
        // Height is ascent plus descent, rounded the same way, so descenders also fit.
        val height = max(1, (baseline + paint.descent() + 0.5f).toInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(text, 0f, baseline, paint)
        return bitmap
    }

    fun shrinkBitmap(bitmap: Bitmap): Bitmap {
        // The factor comes from ColorMath.scaleFactor(1.0, 0.75), and max clamps a negative result
        // to 0.
        val scale = max(0.0f, ColorMath.scaleFactor(1.0f, 0.75f))
        // The product is truncated toward zero, so 101 px at a factor of 0.75 gives 75.
        val width = (bitmap.width * scale).toInt()
        val height = (bitmap.height * scale).toInt()
        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    fun roundCorners(bitmap: Bitmap, cornerRadius: Int): Bitmap {
        // The output is ARGB_8888, so pixels outside the rounded rectangle stay transparent.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        // The rounded rectangle is drawn first as a mask, and its opaque pixels decide what
        // survives.
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        // SRC_IN keeps source pixels only where the mask is already opaque. This only works
        // because the mask was drawn before the bitmap.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    fun fitWidth(bitmap: Bitmap): Bitmap {
        // The limit applies to both sides, and the smaller factor wins. For example, 1520×1000
        // gives scaleX 0.5 and scaleY 0.76, so the result is 760×500.
        val maxWidth = 760f
        val scaleX = maxWidth / bitmap.width
        val scaleY = maxWidth / bitmap.height
        val scale = if (scaleX <= scaleY) {
            scaleX
        } else {
            scaleY
        }

        // Images already within 760 px on both sides are returned as the same object. A scale of
        // exactly 1 still calls createScaledBitmap.
        return if (scale > 1.0f) {
            bitmap
        } else {
            val width = (bitmap.width * scale).toInt()
            val height = (bitmap.height * scale).toInt()
            Bitmap.createScaledBitmap(bitmap, width, height, false)
        }
    }

    fun trimBorders(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // All pixels are read once in row-major order, so pixel (x, y) is at index y * width + x.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        var left = 0
        var right = width
        var top = 0
        var bottom = height

        fun isTransparent(x: Int, y: Int): Boolean {
            val pixel = pixels[y * width + x]
            // Only a fully zero ARGB value counts as empty. Alpha 0 with nonzero colour bits
            // counts as content.
            return pixel == 0
        }

        // Iterate inwards from the left
        outer@ for (x in 0 until width) {
            for (y in 0 until height) {
                if (!isTransparent(x, y)) {
                    left = x
                    break@outer
                }
            }
        }

        // Iterate top border
        outer@ for (y in 0 until height) {
            // The top scan skips columns left of left, because they are already known to be empty.
            for (x in left until width) {
                if (!isTransparent(x, y)) {
                    top = y
                    break@outer
                }
            }
        }

        // Iterate inwards from the right
        outer@ for (x in width - 1 downTo left) {
            // The right and bottom scans stop at left and top. They store exclusive edges (x + 1,
            // y + 1), so that right - left is the width.
            for (y in height - 1 downTo top) {
                if (!isTransparent(x, y)) {
                    right = x + 1
                    break@outer
                }
            }
        }

        // Iterate inwards from the bottom
        outer@ for (y in height - 1 downTo top) {
            for (x in width - 1 downTo left) {
                if (!isTransparent(x, y)) {
                    bottom = y + 1
                    break@outer
                }
            }
        }

        // Crop the original Bitmap using the detected borders
        val croppedWidth = right - left
        // For example, 10×10 with content in columns 2..5 and rows 3..7 gives a 4×5 crop at (2,
        // 3). An all-transparent bitmap keeps the initial bounds and is returned at full size.
        val croppedHeight = bottom - top
        return Bitmap.createBitmap(bitmap, left, top, croppedWidth, croppedHeight)
    }
}
