/*
 * Bundles a fleet id, a fleeted vehicle id and an optional vehicle name as a Parcelable value.
 * writeToParcel writes the three strings in that order, and the nested creator reads them back in
 * the same order. Any change to one side must be mirrored on the other.
 */
package io.moj.mobile.android.fleet.library.navigation.params.maintenance

import android.os.Parcel
import android.os.Parcelable

class MaintenanceVehicleDetailsParams(
    val fleetId: String,
    val fleetedVehicleId: String,
    val vehicleName: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceVehicleDetailsParams> = VehicleDetailsParamsCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaintenanceVehicleDetailsParams) return false
        if (fleetId != other.fleetId) return false
        if (fleetedVehicleId != other.fleetedVehicleId) return false
        if (vehicleName != other.vehicleName) return false
        return true
    }

    /**
     * Folds the fields in order with multiplier 31 and uses 0 for a null vehicleName. With hashes
     * 1, 2 and null, this gives (31*1+2)*31+0 = 1023.
     */
    override fun hashCode(): Int {
        var result = fleetId.hashCode()
        result = 31 * result + fleetedVehicleId.hashCode()
        result = 31 * result + (vehicleName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "MaintenanceVehicleDetailsParams(fleetId=" + fleetId + ", fleetedVehicleId=" + fleetedVehicleId + ", vehicleName=" + vehicleName + ")"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fleetId)
        out.writeString(fleetedVehicleId)
        // A null name is written as null, and readString on the creator side returns it as null
        // without a !! check.
        out.writeString(vehicleName)
    }

    class VehicleDetailsParamsCreator :
        Parcelable.Creator<MaintenanceVehicleDetailsParams> {
        override fun createFromParcel(source: Parcel): MaintenanceVehicleDetailsParams {
            return MaintenanceVehicleDetailsParams(
                source.readString()!!,
                source.readString()!!,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<MaintenanceVehicleDetailsParams?> = arrayOfNulls(size)
    }
}
