/*
 * Downscales a captured bitmap, saves it through the repository, uploads the saved file and
 * publishes the outcome on mutableScanState. A failed save ends in an error, and the upload status
 * becomes either an error string or a success holding tireLocation.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera

import android.graphics.Bitmap
import utils.CoroutineUtils
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus
import app.outcome.Outcome
import app.state.Resource2
import io.moj.mobile.android.fleet.feature.elmetra.R
import tracking.trackEvent

internal suspend fun TireScannerViewModel.saveAndUpload(bitmap: Bitmap, filePath: String) {
    mutableScanState.value = Outcome.Idle
    // Tracks the TIRE_SCAN_TIRE_CLICK_PHOTO_TAPPED event on mainContext before any saving starts.
    CoroutineUtils.runOn(mainContext) { trackEvent(analytic, userRoleEventHelper.getUserEvent(UserRoleEvent.TIRE_SCAN_TIRE_CLICK_PHOTO_TAPPED)) }
    val imageName = "tire_image"
    val saveBitmapResult = CoroutineUtils.runOn(mainContext) {
        // Scale down so that the shorter side matches the target size; smaller images stay as they are.
        val targetSize = 416f
        val widthScale = targetSize / bitmap.width
        val heightScale = targetSize / bitmap.height
        // The larger ratio belongs to the shorter side: 1920x1080 gives 0.217 and 0.385, so 0.385
        // is used and the result is 739x416.
        val scale = if (widthScale >= heightScale) widthScale else heightScale
        val scaledBitmap = if (scale > 1f) {
            bitmap
        } else {
            // Each dimension is truncated by toInt, and filtering is off.
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (scale * bitmap.height).toInt(), false)
        }
        repository.saveBitmap(scaledBitmap, filePath, imageName)
    }
    when (saveBitmapResult) {
        is Resource2.Failure -> {
            // A failed save publishes the cause's message and skips the upload.
            mutableScanState.value = Outcome.Error(saveBitmapResult.cause.message)
        }

        is Resource2.Success -> {
            val file = saveBitmapResult.value
            // The upload and its status mapping run in the block given to launchScoped, using the
            // saved file.
            launchScoped {
                mutableScanState.value = Outcome.Idle
                val uploadImageResult = CoroutineUtils.runOn(mainContext) { uploadImage(file) }
                val state = when (uploadImageResult) {
                    is Resource2.Failure -> {
                        // Any upload failure shows the generic error string rather than the cause.
                        Outcome.Error(preferences.getString(R.string.generic_error))
                    }

                    is Resource2.Success -> {
                        // Only the two failure instances become errors; every other status is a
                        // success carrying tireLocation.
                        when (uploadImageResult.value) {
                            CalraVioStatus.FailedNoTire.instance -> Outcome.Error(preferences.getString(R.string.failed_detecting_text))
                            CalraVioStatus.FailedSystem.instance -> Outcome.Error(preferences.getString(R.string.generic_error))
                            else -> Outcome.Success(
                                tireLocation,
                            )
                        }
                    }
                }
                mutableScanState.value = state
            }
        }
    }
}
