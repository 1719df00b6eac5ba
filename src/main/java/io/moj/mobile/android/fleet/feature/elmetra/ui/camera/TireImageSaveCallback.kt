package io.moj.mobile.android.fleet.feature.elmetra.ui.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.outcome.Outcome
import app.util3.simpleClassName
import logging.AppLogger
import java.io.File

class TireImageSaveCallback(
    private val file: File,
    private val fragment: TireScannerFragment,
    private val outputDirectory: String
) : ImageCapture.OnImageSavedCallback {
    /**
     * Reads the saved file back into a bitmap before handing it to the view model.
     */
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val bitmap: Bitmap? = BitmapFactory.decodeFile(file.path)
        // A file that fails to decode fails the scan, so the user can try again.
        bitmap?.let {
            fragment.viewModel.saveImage(bitmap, outputDirectory)
        }
        if (bitmap == null) fragment.viewModel.mutableScanState.value = Outcome.Error()
    }

    /**
     * A failed capture is logged and fails the scan, so the user can try again.
     */
    override fun onError(exc: ImageCaptureException) {
        AppLogger.DEFAULT.error(
            this.simpleClassName(),
            "Photo capture failed: ${exc.message}",
            exc
        )
        fragment.viewModel.mutableScanState.value = Outcome.Error()
    }
}
