/*
 * Parcelable bundle of the values the vehicle setup screen starts from; vin and odometer may be
 * null, which the view model turns into empty fields.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup

import android.os.Parcelable
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model.OnboardingDeviceItem
import kotlinx.parcelize.Parcelize

@Parcelize
class SetupVehicleParams(val onboardingDeviceItem: OnboardingDeviceItem, val vin: String?, val vehicleName: String, val odometer: DistanceEntity?):
    Parcelable
