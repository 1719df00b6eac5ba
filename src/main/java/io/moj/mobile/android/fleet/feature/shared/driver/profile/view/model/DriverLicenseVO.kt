/*
 * Carries a driver's license details as strings in a Parcelable; the platform image is optional,
 * defaulting to null, beside a separate image URL string.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.model

import android.os.Parcelable
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverLicenseVO(
    val name: String,
    val driversLicenseNumber: String,
    val driversLicenseState: String,
    val driversLicenseExpiry: String,
    val driversLicenseImageUrl: String,
    val driversLicensePlatformImage: PlatformImage? = null
) : Parcelable
