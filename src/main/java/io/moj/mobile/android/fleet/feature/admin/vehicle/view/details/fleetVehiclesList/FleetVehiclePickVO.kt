/*
 * Holds one selectable vehicle row (id, name and checked flag) for a list and carries it across a
 * Parcel. writeToParcel stores two strings and then an int, and the nested creator, exposed
 * through CREATOR, reads them back in that same order.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.fleetVehiclesList

import alerts.items.ListItem
import android.os.Parcel
import android.os.Parcelable

data class FleetVehiclePickVO(
    val vehicleId: String,
    val name: String,
    val isChecked: Boolean,
) : ListItem, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vehicleId)
        out.writeString(name)
        // The flag goes into the Parcel as 1 for true and 0 for false.
        out.writeInt(if (isChecked) 1 else 0)
    }

    class VehiclePickCreator : Parcelable.Creator<FleetVehiclePickVO> {

        /**
         * Reads must follow the write order exactly. A null string read fails the !! and throws,
         * and any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): FleetVehiclePickVO {
            return FleetVehiclePickVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FleetVehiclePickVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FleetVehiclePickVO> = VehiclePickCreator()
    }

}
