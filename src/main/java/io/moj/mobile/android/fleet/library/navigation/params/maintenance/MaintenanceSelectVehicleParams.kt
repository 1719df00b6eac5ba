/*
 * Wraps a fleet id as a Parcelable value so it can travel between Android components, with
 * equality, hash and string form based on that id alone. The parcel holds only this one string.
 */
package io.moj.mobile.android.fleet.library.navigation.params.maintenance

import android.os.Parcel
import android.os.Parcelable

class MaintenanceSelectVehicleParams(val fleetId: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceSelectVehicleParams> = SelectVehicleParamsCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaintenanceSelectVehicleParams) return false
        if (fleetId != other.fleetId) return false
        return true
    }

    override fun hashCode(): Int = fleetId.hashCode()

    override fun toString(): String = "MaintenanceSelectVehicleParams(fleetId=" + fleetId + ")"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fleetId)
    }

    class SelectVehicleParamsCreator :
        Parcelable.Creator<MaintenanceSelectVehicleParams> {
        /**
         * Rebuilds the params from the single string written by writeToParcel. A null string there
         * makes the !! throw a NullPointerException.
         */
        override fun createFromParcel(source: Parcel): MaintenanceSelectVehicleParams = MaintenanceSelectVehicleParams(source.readString()!!)
        override fun newArray(size: Int): Array<MaintenanceSelectVehicleParams?> = arrayOfNulls(size)
    }
}
