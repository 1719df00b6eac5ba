package license

import android.graphics.Bitmap
import app.state.LoadState
import io.moj.mobile.android.fleet.feature.shared.licenserecognition.domain.RecognizedLicense

/** Reads a driver's licence photo: Success with the fields found, Idle when none, Failure on error. */
interface LicenseRecognitionInteractor {
    suspend fun processDriversLicenseImage(bitmap: Bitmap?): LoadState<RecognizedLicense>
}
