/*
 * Carries a clip id, a fleet name and a vehicle name as a navigation argument. All three are
 * written and read as strings in the same fixed order.
 */
package io.moj.mobile.android.fleet.library.navigation.params.calverel

import android.os.Parcel
import android.os.Parcelable

data class ClipDetailsParams(
    val clipId: String,
    val fleetName: String,
    val vehicleName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        parcel.writeString(clipId)
        parcel.writeString(fleetName)
        parcel.writeString(vehicleName)
    }

    companion object CREATOR : Parcelable.Creator<ClipDetailsParams> {
        /**
         * Each !! throws if a null string is read, because every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): ClipDetailsParams {
            return ClipDetailsParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ClipDetailsParams?> {
            return arrayOfNulls(size)
        }
    }
}
