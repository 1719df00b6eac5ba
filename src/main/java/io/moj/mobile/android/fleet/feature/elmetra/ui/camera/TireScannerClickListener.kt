/*
 * Routes taps on the tire scanner screen by an integer action code: 0 starts a photo capture into
 * the app's files directory, 1 asks the view model for the tutorial, and any other code goes back.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import app.outcome.Outcome
import java.io.File

class TireScannerClickListener(
    private val fragment: TireScannerFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Capture button
            0 -> {
                val outputDirectory = fragment.requireContext().filesDir.path
                // Sets the scan to Idle while the photo is taken; TireImageSaveCallback later
                // moves it on to an upload or to Error.
                fragment.viewModel.mutableScanState.value = Outcome.Idle
                // With no ImageCapture bound yet, the tap does nothing and the state stays Idle.
                fragment.imageCapture?.let { imageCapture ->
                    val file = File(outputDirectory, "tire_image${System.currentTimeMillis()}.jpg")
                    // The main executor runs the callback on the main thread, which is where it
                    // writes the view model's state flow.
                    imageCapture.takePicture(
                        ImageCapture.OutputFileOptions.Builder(file).build(),
                        ContextCompat.getMainExecutor(fragment.requireContext()), TireImageSaveCallback(file, fragment, outputDirectory)
                    )
                }
            }
            // Info icon
            1 -> {
                fragment.viewModel.onInfoIconClick()
            }
            // Back
            else -> fragment.requireActivity().onBackPressed()
        }
    }
}
