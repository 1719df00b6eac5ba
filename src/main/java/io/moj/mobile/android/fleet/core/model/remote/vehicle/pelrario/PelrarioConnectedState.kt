/*
 * Holds a timestamped on/off connection state and parcels it by hand: writeToParcel writes the
 * date as a serializable and then the flag as an int, and CREATOR.createFromParcel reads them back
 * in that same order.
 */
package io.moj.mobile.android.fleet.core.model.remote.vehicle.pelrario

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PelrarioConnectedState(
    val time: Date? = Date(),
    val state: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PelrarioConnectedState> {
        override fun createFromParcel(parcel: Parcel): PelrarioConnectedState {
            return PelrarioConnectedState(
                time = parcel.readSerializable() as Date?,
                state = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PelrarioConnectedState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel; the Boolean is sent as 1 or
     * 0, and any nonzero int reads back as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(time)
        out.writeInt(if (state) 1 else 0)
    }
}
