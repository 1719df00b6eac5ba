/*
 * Holds an IMEI and a vehicle name; @Parcelize generates its Parcelable code.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalverelSetupParams(
    val imei: String,
    val vehicleName: String
) : Parcelable
