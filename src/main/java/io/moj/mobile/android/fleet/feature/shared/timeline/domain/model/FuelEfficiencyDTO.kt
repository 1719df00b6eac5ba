/*
 * Carries a fuel efficiency value with its unit across a Parcel: the float is written first and
 * the unit's name second, and createFromParcel must read them back in that order.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.domain.model

import android.os.Parcel
import android.os.Parcelable

import io.moj.java.sdk.model.enums.FuelEfficiencyUnit

data class FuelEfficiencyDTO(
    val value: Float,
    val unit: FuelEfficiencyUnit,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        // When reading, valueOf turns the name back into a unit and throws if the string matches
        // no FuelEfficiencyUnit constant.
        parcel.writeString(unit.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelEfficiencyDTO> {
        override fun createFromParcel(parcel: Parcel): FuelEfficiencyDTO {
            return FuelEfficiencyDTO(
                parcel.readFloat(),
                FuelEfficiencyUnit.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<FuelEfficiencyDTO?> {
            return arrayOfNulls(size)
        }
    }
}
