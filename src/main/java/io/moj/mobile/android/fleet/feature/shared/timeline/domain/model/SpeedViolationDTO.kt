/*
 * Describes a speed violation by its start location, an optional over-speed reading and a polyline
 * string. Both nested objects are written inline through their own writeToParcel and read back
 * through their CREATOR, with an int flag telling whether the speed's float and unit name follow.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SpeedViolationDTO(
    val startLocation: LocationDTO,
    val overSpeed: SpeedDTO?,
    val polyline: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        startLocation.writeToParcel(dest, flags)
        dest.writeInt(if (overSpeed == null) 0 else 1)
        if (overSpeed != null) {
            overSpeed.writeToParcel(dest, flags)
        }
        // This is written after the optional speed, so the reader must consume the flag and any
        // speed fields before reading this string.
        dest.writeString(polyline)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpeedViolationDTO> {
        override fun createFromParcel(source: Parcel): SpeedViolationDTO {
            return SpeedViolationDTO(
                startLocation = LocationDTO.CREATOR.createFromParcel(source),
                overSpeed = if (source.readInt() == 0) null else SpeedDTO.CREATOR.createFromParcel(source),
                polyline = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SpeedViolationDTO?> {
            return arrayOfNulls(size)
        }
    }
}
