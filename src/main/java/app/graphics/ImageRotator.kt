/*
 * Rotates a bitmap about its origin through a matrix and returns a filtered result.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Matrix

object ImageRotator {
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply {
            postRotate(degrees)
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).also {
            // The input is recycled only when a distinct bitmap comes back, so callers must not
            // reuse it afterwards.
            if (it !== bitmap) bitmap.recycle()
        }
    }
}
