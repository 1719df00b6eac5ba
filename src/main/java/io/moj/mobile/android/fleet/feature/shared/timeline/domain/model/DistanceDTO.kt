/*
 * Holds a distance as a float with its unit, written to a Parcel as the float and then the unit's
 * enum name; createFromParcel reads them back in that same order.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.domain.model

import android.os.Parcel
import android.os.Parcelable

import io.moj.java.sdk.model.enums.DistanceUnit

data class DistanceDTO(
    val value: Float,
    val unit: DistanceUnit,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        // The unit is stored by name, so reading calls DistanceUnit.valueOf, which throws if the
        // string matches no constant.
        parcel.writeString(unit.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistanceDTO> {
        override fun createFromParcel(parcel: Parcel): DistanceDTO {
            return DistanceDTO(
                parcel.readFloat(),
                DistanceUnit.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DistanceDTO?> {
            return arrayOfNulls(size)
        }
    }
}
