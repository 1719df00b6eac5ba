/*
 * Parcels an idle event: its location inline, then a duration value and a unit that may each be
 * null on their own. Each optional field is preceded by an int presence flag (0 absent, 1
 * present), and createFromParcel consumes the flags and payloads in the same sequence.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.domain.model

import android.os.Parcel
import android.os.Parcelable

import io.moj.java.sdk.model.enums.DurationUnit

data class IdleEventDTO(
    val location: LocationDTO,
    val durationValue: Long?,
    val durationUnit: DurationUnit?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        location.writeToParcel(dest, flags)
        // A null duration writes just 0, so a present value of 0L stays distinct from an absent
        // one: the stream then holds 1 followed by 0L.
        dest.writeInt(if (durationValue == null) 0 else 1)
        if (durationValue != null) {
            dest.writeLong(durationValue)
        }
        dest.writeInt(if (durationUnit == null) 0 else 1)
        if (durationUnit != null) {
            dest.writeString(durationUnit.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdleEventDTO> {
        override fun createFromParcel(source: Parcel): IdleEventDTO {
            // The argument expressions are evaluated in the order written, which keeps the reads
            // aligned with the writes.
            return IdleEventDTO(
                location = LocationDTO.CREATOR.createFromParcel(source),
                durationValue = if (source.readInt() == 0) null else source.readLong(),
                durationUnit = if (source.readInt() == 0) null else DurationUnit.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<IdleEventDTO?> {
            return arrayOfNulls(size)
        }
    }
}
