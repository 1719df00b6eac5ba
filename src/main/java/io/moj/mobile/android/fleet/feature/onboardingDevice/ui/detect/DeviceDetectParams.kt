/*
 * Carries the chosen onboarding device to the detect screen as a Parcelable. It stores no field of
 * its own, so writing and reading pass straight to the item's own parceling.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.detect

import android.os.Parcel
import android.os.Parcelable
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model.OnboardingDeviceItem

class DeviceDetectParams(
    val onboardingDeviceItem: OnboardingDeviceItem
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        onboardingDeviceItem.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<DeviceDetectParams> {
        override fun createFromParcel(parcel: Parcel): DeviceDetectParams {
            // This reads only what writeToParcel wrote, so the two must stay in step.
            return DeviceDetectParams(
                onboardingDeviceItem = OnboardingDeviceItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DeviceDetectParams?> {
            return arrayOfNulls(size)
        }
    }
}
