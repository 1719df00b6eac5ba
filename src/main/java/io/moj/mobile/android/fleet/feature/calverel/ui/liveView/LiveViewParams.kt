/*
 * Carries a fleet id, which must not be null, and an optional vehicle id and fleet name as a
 * Parcelable value. writeToParcel and the creator move the three strings in the same fixed order,
 * and equals and hashCode compare all three fields.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.liveView

import android.os.Parcel
import android.os.Parcelable

class LiveViewParams(val fleetId: String, val fleetedVehicleId: String?, val fleetName: String?) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveViewParams) return false
        if (fleetId != other.fleetId) return false
        if (fleetedVehicleId != other.fleetedVehicleId) return false
        if (fleetName != other.fleetName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fleetId.hashCode()
        // Null fields hash as 0.
        result = 31 * result + (fleetedVehicleId?.hashCode() ?: 0)
        result = 31 * result + (fleetName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LiveViewParams(fleetId=$fleetId, fleetedVehicleId=$fleetedVehicleId, fleetName=$fleetName)"

    override fun describeContents(): Int = 0

    /**
     * This order must match the reads in createFromParcel; reordering one side swaps fields after
     * a round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.fleetId)
        out.writeString(this.fleetedVehicleId)
        out.writeString(this.fleetName)
    }

    class LiveViewParamsCreator : Parcelable.Creator<LiveViewParams> {
        /**
         * The first string is asserted non-null, so a parcel that holds null in that slot throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): LiveViewParams =
            LiveViewParams(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<LiveViewParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveViewParams> = LiveViewParamsCreator()
    }
}
