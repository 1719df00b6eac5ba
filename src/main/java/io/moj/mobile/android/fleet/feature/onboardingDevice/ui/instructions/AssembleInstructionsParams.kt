/*
 * Wraps one OnboardingDeviceItem in a Parcelable data class whose parcel code is generated by
 * @Parcelize.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions

import android.os.Parcelable
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model.OnboardingDeviceItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssembleInstructionsParams(
    val onboardingDeviceItem: OnboardingDeviceItem
) : Parcelable
