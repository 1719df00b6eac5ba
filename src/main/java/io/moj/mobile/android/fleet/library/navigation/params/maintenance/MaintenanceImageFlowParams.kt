/*
 * Wraps a single request key string as a Parcelable value, with equality, hash and string form all
 * derived from that key alone. Writing and reading each handle just that one string.
 */
package io.moj.mobile.android.fleet.library.navigation.params.maintenance

import android.os.Parcel
import android.os.Parcelable

class MaintenanceImageFlowParams(val requestKey: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceImageFlowParams> = ImageFlowParamsCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaintenanceImageFlowParams) return false
        if (requestKey != other.requestKey) return false
        return true
    }

    override fun hashCode(): Int = requestKey.hashCode()

    override fun toString(): String = "MaintenanceImageFlowParams(requestKey=" + requestKey + ")"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestKey)
    }

    class ImageFlowParamsCreator :
        Parcelable.Creator<MaintenanceImageFlowParams> {
        /**
         * Reads the key written by writeToParcel. A null string in the parcel makes the !! throw a
         * NullPointerException.
         */
        override fun createFromParcel(source: Parcel): MaintenanceImageFlowParams = MaintenanceImageFlowParams(source.readString()!!)
        override fun newArray(size: Int): Array<MaintenanceImageFlowParams?> = arrayOfNulls(size)
    }
}
