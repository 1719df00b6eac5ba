/*
 * Parcelable that carries one non-null clip id as a navigation argument, written and read as a
 * single string.
 */
package io.moj.mobile.android.fleet.library.navigation.params.calverel

import android.os.Parcel
import android.os.Parcelable

data class ZenlaNixParams(
    val clipId: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clipId)
    }

    companion object CREATOR : Parcelable.Creator<ZenlaNixParams> {
        /**
         * The !! throws if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): ZenlaNixParams {
            return ZenlaNixParams(
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ZenlaNixParams?> {
            return arrayOfNulls(size)
        }
    }
}
