package io.moj.mobile.android.fleet.feature.image.util.picasso

import android.graphics.Bitmap

/**
 * Offset of the centred square crop; a 100x60 bitmap gives (20, 0).
 */
val centerXY: (Bitmap) -> Pair<Int, Int> = { bitmap ->
    val size = minOf(bitmap.width, bitmap.height)
    val x = (bitmap.width - size) / 2
    val y = (bitmap.height - size) / 2
    Pair(x, y)
}

val startXY: (Bitmap) -> Pair<Int, Int> = { bitmap ->
    val x = 0
    val y = 0
    Pair(x, y)
}

/**
 * Offset of the square that a circular crop is cut from: the centred one, as for [centerXY].
 */
val circleTransformation: (Bitmap) -> Pair<Int, Int> = centerXY
