/*
 * Carries a user's, fleet's and vehicle's ids, an optional VIN and coordinates, a display name and
 * a tire count as one Parcelable value for passing between Android components. writeToParcel and
 * the nested creator must stay in step, because they write and read the same eight fields in the
 * same order. Each nullable Double is preceded by a presence flag.
 */
package io.moj.mobile.android.fleet.library.navigation.params.elmetra

import android.os.Parcel
import android.os.Parcelable

class CalraVioVehicleArgs(
    val userId: String,
    val fleetId: String,
    val vehicleId: String,
    val vin: String?,
    val lat: Double?,
    val lng: Double?,
    val vehicleName: String,
    val tireCount: Int
) : Parcelable {

    companion object {
        /**
         * Exposed as a static Java field because Android's Parcelable machinery looks up CREATOR
         * on the class by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CalraVioVehicleArgs> = CalraVioVehicleArgsCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalraVioVehicleArgs) return false
        if (userId != other.userId) return false
        if (fleetId != other.fleetId) return false
        if (vehicleId != other.vehicleId) return false
        if (vin != other.vin) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (vehicleName != other.vehicleName) return false
        if (tireCount != other.tireCount) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31 and counts a null field as 0. For
     * example, userId hash 1 and fleetId hash 2 give 31*1+2 = 33 before the next field is added.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + fleetId.hashCode()
        result = 31 * result + vehicleId.hashCode()
        result = 31 * result + (vin?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + vehicleName.hashCode()
        result = 31 * result + tireCount
        return result
    }

    override fun toString(): String {
        return "CalraVioVehicleArgs(userId=" + userId + ", fleetId=" + fleetId + ", vehicleId=" +
                vehicleId + ", vin=" + vin + ", lat=" + lat + ", lng=" + lng + ", vehicleName=" +
                vehicleName + ", tireCount=" + tireCount + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(fleetId)
        out.writeString(vehicleId)
        out.writeString(vin)
        // A 0 flag marks a missing latitude, and a 1 flag is followed by the value. The reader
        // checks this flag before it reads a double.
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat)
        }
        if (lng == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lng)
        }
        out.writeString(vehicleName)
        out.writeInt(tireCount)
    }

    class CalraVioVehicleArgsCreator :
        Parcelable.Creator<CalraVioVehicleArgs> {
        override fun createFromParcel(source: Parcel): CalraVioVehicleArgs {
            // Reads the fields in write order. If the parcel holds null for any of the three ids
            // or for vehicleName, the !! throws a NullPointerException.
            return CalraVioVehicleArgs(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<CalraVioVehicleArgs?> = arrayOfNulls(size)
    }
}
