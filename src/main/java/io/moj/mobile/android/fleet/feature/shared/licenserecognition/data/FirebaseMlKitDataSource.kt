/*
 * Runs ML Kit Latin text recognition over a bitmap and returns the recognized text, or null when
 * the result is missing or blank.
 */
package io.moj.mobile.android.fleet.feature.shared.licenserecognition.data

import android.graphics.Bitmap
import java.io.Closeable
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.tasks.await
import app.vision.TextRecognizer

class FirebaseMlKitDataSource : TextRecognizer {

    override suspend fun recognizeText(bitmap: Bitmap): String? {
        return runTextRecognition(bitmap)
    }

    private suspend fun runTextRecognition(bitmap: Bitmap): String? {
        // A rotation of 0 means the bitmap is read as already upright.
        val image = InputImage.fromBitmap(bitmap, 0)
        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

        // The client is closed in finally, even if processing throws.
        val texts = try { recognizer.process(image).await() } finally { (recognizer as? Closeable)?.close() }

        // Whitespace-only output becomes null rather than an empty string.
        return if (texts != null && !texts.text.isNullOrBlank()) texts.text else null
    }
}
