package io.moj.mobile.android.fleet.feature.shared.licenserecognition.domain

import android.graphics.Bitmap
import app.util3.simpleClassName
import license.LicenseConfiguration
import license.LicenseParser
import license.LicenseRecognitionInteractor
import logging.AppLogger
import app.vision.TextRecognizer
import app.state.LoadState
import java.util.Locale

/**
 * Turns a driver's licence photo into a RecognizedLicense by running OCR, then handing the
 * uppercased lines to the parser.
 */
class DefaultLicenseRecognitionInteractor(
        private val ocrDataSource: TextRecognizer,
        private val licenseConfiguration: LicenseConfiguration,
        private val licenseParser: LicenseParser) : LicenseRecognitionInteractor {


    /**
     * A thrown recognition error gives Failure; null text or text the parser rejects gives Idle,
     * so callers must treat Idle as "nothing found" rather than "not started".
     */
    override suspend fun processDriversLicenseImage(bitmap: Bitmap?): LoadState<RecognizedLicense> {
        /** Recognize text from the image
         */
        val recognizedBlockText: String? = try {
            bitmap?.let { ocrDataSource.recognizeText(it) }
        } catch (error: Throwable) {
            AppLogger.logWarning(simpleClassName(), error.localizedMessage ?: error.toString(), null)
            // Returns at once so a failed recognition never reaches the parser.
            return LoadState.Failure(error)
        }
        if (recognizedBlockText != null) {
            /** Split the recognized text into lines and uppercase it to simplify parsing
             */
            val recognizedBlockTextLines = recognizedBlockText.uppercase(Locale.getDefault()).split(("\n"))

            /** Convert the ocr string to a cleaner list and determine if parse has expected Drivers License text 'DRIVER LICENSE'
             */
            licenseParser.parse(recognizedBlockTextLines)
            // Asked only after parse, since the parser's answer and field getters depend on the
            // lines it was just given.
            if (licenseParser.isDriversLicense()) {
                /**
                 * Produce the Drivers License for viewing
                 */
                return LoadState.Success(
                        RecognizedLicense(
                                fullName = licenseParser.fullName(),
                                licenseNumber = licenseParser.licenseNumber(),
                                state = licenseParser.state(),
                                expiry = licenseParser.expiry()
                        )
                )
            } else {
                /**
                 * Not a Drivers License, nothing to produce
                 */
                AppLogger.logWarning(simpleClassName(), "Cannot find parsed text DRIVER LICENSE so assuming this image is not a valid Drivers License", null)
                // Idle rather than Failure: the image was read, it just did not look like a
                // licence.
                return LoadState.Idle
            }
        } else {
            // Logged here because a null result carries no error to report.
            AppLogger.logWarning(simpleClassName(), "Fail during text recognition from image", null)
            return LoadState.Idle
        }
    }
}
