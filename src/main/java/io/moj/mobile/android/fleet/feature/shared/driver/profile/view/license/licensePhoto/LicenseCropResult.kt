/*
 * Parcelable result that pairs the path of a cropped license image with the license recognized
 * from it, which may be null.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto

import android.os.Parcelable
import io.moj.mobile.android.fleet.feature.shared.licenserecognition.domain.RecognizedLicense
import kotlinx.parcelize.Parcelize

@Parcelize
data class LicenseCropResult(
    val croppedImagePath: String,
    val recognizedLicense: RecognizedLicense?,
) : Parcelable
