/*
 * Holds a coordinate pair, a timestamp and an optional address, written to a Parcel as two
 * doubles, a long and a string. HarshEventDTO, IdleEventDTO and SpeedViolationDTO embed it by
 * calling writeToParcel and CREATOR.createFromParcel directly, so this field order is also part of
 * their layouts.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LocationDTO(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
    val formattedAddress: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeLong(timestamp)
        // No presence flag is needed here because writeString accepts null and readString returns
        // it.
        dest.writeString(formattedAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationDTO> {
        override fun createFromParcel(source: Parcel): LocationDTO {
            return LocationDTO(
                latitude = source.readDouble(),
                longitude = source.readDouble(),
                timestamp = source.readLong(),
                formattedAddress = source.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationDTO?> {
            return arrayOfNulls(size)
        }
    }
}
