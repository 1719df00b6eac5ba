/*
 * Holds one available vehicle's image, year, name, number and id as strings, usable as a list item
 * and passable between Android components as a Parcelable.
 */
package io.moj.mobile.android.fleet.feature.driver.shift.data.model

import android.os.Parcel
import android.os.Parcelable
import alerts.items.ListItem

data class VehicleAvailableDTO(
        val image: String,
        val year: String,
        val name: String,
        val number: String,
        val id: String
) : Parcelable, ListItem {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so reordering either side swaps values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(year)
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleAvailableDTO> {
        /**
         * Each read is non-null asserted, so a parcel holding a null string throws instead of
         * building the object.
         */
        override fun createFromParcel(parcel: Parcel) = VehicleAvailableDTO(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<VehicleAvailableDTO?> {
            return arrayOfNulls(size)
        }
    }
}
