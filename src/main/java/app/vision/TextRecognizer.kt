/*
 * Suspending contract that extracts text from a bitmap, possibly returning null.
 */
package app.vision

import android.graphics.Bitmap

interface TextRecognizer {
    suspend fun recognizeText(image: Bitmap): String?
}
