/*
 * Carries the device IMEI and the support-mode flag between screens by writing them to a Parcel by
 * hand. The creator must read the fields in the same order writeToParcel writes them, string first
 * and then int.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.troubleshooting

import android.os.Parcel
import android.os.Parcelable

class TroubleshootingStepsParams(
    val deviceImei: String,
    val supportMode: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(deviceImei)
            // The Boolean is stored as an int, 1 for true and 0 for false.
            writeInt(if (supportMode) 1 else 0)
        }
    }

    class ParamsCreator : Parcelable.Creator<TroubleshootingStepsParams> {
        override fun createFromParcel(source: Parcel): TroubleshootingStepsParams {
            // Any non-zero int reads back as true; readString is forced non-null because
            // deviceImei is non-nullable.
            return TroubleshootingStepsParams(
                deviceImei = source.readString()!!,
                supportMode = source.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TroubleshootingStepsParams>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TroubleshootingStepsParams> = ParamsCreator()
    }
}
