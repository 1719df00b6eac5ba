/*
 * Tire wear levels reported for a successful scan, parcelled by constant name.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.model

import android.os.Parcel
import android.os.Parcelable

enum class TireWearStatus : Parcelable {

    GOOD_HEALTH,
    LOW_HEALTH_MEDIUM,
    LOW_HEALTH_CRITICAL;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TireWearStatus> {

        /**
         * valueOf throws IllegalArgumentException if the stored name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): TireWearStatus = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<TireWearStatus?> = arrayOfNulls(size)
    }
}
