/*
 * Carries four nullable license fields as an immutable value and lets them cross a Parcel, writing
 * and reading them as strings in one shared order.
 */
package io.moj.mobile.android.fleet.feature.shared.licenserecognition.domain

import android.os.Parcel
import android.os.Parcelable

data class RecognizedLicense(val fullName: String?,
                             val licenseNumber: String?,
                             val state: String?,
                             val expiry: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(licenseNumber)
        parcel.writeString(state)
        parcel.writeString(expiry)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<RecognizedLicense> {
        /**
         * Reads positionally, so these four reads must follow the write order in writeToParcel;
         * reordering either side would shift values into the wrong fields, such as state into
         * expiry.
         */
        override fun createFromParcel(parcel: Parcel): RecognizedLicense {
            return RecognizedLicense(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RecognizedLicense?> {
            return arrayOfNulls(size)
        }
    }
}
