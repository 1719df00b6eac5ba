/*
 * Carries the request key, the chosen sort order and the chosen service types into the filter
 * screen as a hand-written Parcelable. writeToParcel and createFromParcel must handle the fields
 * in the same order. The service list is written as its count followed by each item.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.filter

import android.os.Parcel
import android.os.Parcelable
import io.moj.mobile.android.fleet.base.data.common.SortingOrder
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType

class MaintenanceReceiptsFilterParams(
    val requestKey: String,
    val selectedSorting: SortingOrder,
    val selectedServices: List<MaintenanceServiceType>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestKey)
        // The sort order is stored by its enum name. Renaming a SortingOrder constant breaks
        // reading parcels written before the rename.
        parcel.writeString(selectedSorting.name)
        parcel.writeInt(selectedServices.size)
        selectedServices.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MaintenanceReceiptsFilterParams> {
        override fun createFromParcel(parcel: Parcel): MaintenanceReceiptsFilterParams {
            val requestKey = parcel.readString()!!
            // readString()!! throws if the string was null, and valueOf throws for a name
            // SortingOrder does not have.
            val selectedSorting = SortingOrder.valueOf(parcel.readString()!!)
            val selectedServicesSize = parcel.readInt()
            val selectedServices = buildList {
                // The count read first decides how many service entries are read; a count of 0
                // gives an empty list.
                for (i in 0 until selectedServicesSize) {
                    add(MaintenanceServiceType.CREATOR.createFromParcel(parcel))
                }
            }
            return MaintenanceReceiptsFilterParams(requestKey, selectedSorting, selectedServices)
        }

        override fun newArray(size: Int): Array<MaintenanceReceiptsFilterParams?> = arrayOfNulls(size)
    }

}
