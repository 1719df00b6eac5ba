/*
 * Bundles a speed value with its unit for parceling, written as the float and then the unit's enum
 * name, and read back in the same order.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.domain.model

import android.os.Parcel
import android.os.Parcelable

import io.moj.java.sdk.model.enums.SpeedUnit

data class SpeedDTO(
    val value: Float,
    val unit: SpeedUnit,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        parcel.writeString(unit.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpeedDTO> {
        /**
         * readString()!! throws if no string is present, and SpeedUnit.valueOf throws for a name
         * that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): SpeedDTO {
            return SpeedDTO(
                parcel.readFloat(),
                SpeedUnit.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SpeedDTO?> {
            return arrayOfNulls(size)
        }
    }
}
