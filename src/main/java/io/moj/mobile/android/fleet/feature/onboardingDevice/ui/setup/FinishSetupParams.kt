/*
 * Carries the VIN and vehicle name into the finish-setup screen as a Parcelable, and the writer
 * and reader must keep the same field order.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup

import android.os.Parcel
import android.os.Parcelable

class FinishSetupParams(
    val vin: String?,
    val vehicleName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeString(vehicleName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FinishSetupParams> {
        /**
         * Fields are read in write order, and a null vehicle name in the parcel makes the non-null
         * assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): FinishSetupParams {
            return FinishSetupParams(
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FinishSetupParams?> {
            return arrayOfNulls(size)
        }
    }

}
