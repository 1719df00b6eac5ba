/*
 * Pairs a location with an optional harsh event type for parceling. The location's fields are
 * written inline through LocationDTO's own writeToParcel, and an int flag then marks whether a
 * type name follows.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.domain.model

import android.os.Parcel
import android.os.Parcelable

import io.moj.java.sdk.model.enums.HarshEventType

data class HarshEventDTO(
    val location: LocationDTO,
    val eventType: HarshEventType?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        location.writeToParcel(dest, flags)
        // Flag 1 means a name string follows, and the reader checks the flag first. A null type
        // writes only the 0 and no string.
        dest.writeInt(if (eventType == null) 0 else 1)
        if (eventType != null) {
            dest.writeString(eventType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HarshEventDTO> {
        /**
         * Reads the location first so the reads line up with the write order.
         */
        override fun createFromParcel(source: Parcel): HarshEventDTO {
            return HarshEventDTO(
                location = LocationDTO.CREATOR.createFromParcel(source),
                eventType = if (source.readInt() == 0) null else HarshEventType.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HarshEventDTO?> {
            return arrayOfNulls(size)
        }
    }
}
