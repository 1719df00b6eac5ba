/*
 * Holds one trip for a timeline list: display-ready strings, raw timestamps, nested event lists
 * and optional sub-objects, and it can be passed through an Android Parcel. writeToParcel writes
 * every field in a fixed order, and TripParcelCreator reads them back positionally in that same
 * order, so the two must change together. Nullable objects and nullable ints are preceded by a 0/1
 * presence flag, and lists are preceded by their size. copyWithVehicle makes a new instance that
 * differs only in vehicle name and driver profile image URL.
 */
package io.moj.mobile.android.fleet.feature.shared.timeline.domain.model

import alerts.items.ListItem
import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * tripStartTimeRaw must be text that ZonedDateTime.parse accepts, or tripStartDate throws. The
 * formatted string fields are stored as given and are never derived from the raw ones here.
 */
data class TripDTO(
    val id: String,
    val fleetName: String,
    val tripStartTime: String,
    val tripStartTimeRaw: String,
    val tripEndTime: String,
    val tripEndTimeRaw: String,
    val vehicleName: String,
    val tripStartAddress: String,
    val tripEndAddress: String,
    val driverScore: Int?,
    val harshEvents: List<HarshEventDTO>,
    val idleEvents: List<IdleEventDTO>,
    val harshAccelerationCount: String,
    val harshDecelerationCount: String,
    val averageSpeedFormatted: String,
    val maxSpeedFormatted: String,
    val fuelEfficiencyDTO: FuelEfficiencyDTO?,
    val corneringCount: String,
    val polyline: String?,
    val startLocation: LocationDTO?,
    val endLocation: LocationDTO?,
    val completed: Boolean,
    val driverId: String,
    val driverDisplayName: String,
    val driverProfileImageUrl: String?,
    val idlingMins: Int,
    val tripEndDate: String,
    val tripStartDateMedium: String,
    val tripDistance: DistanceDTO?,
    val speedViolations: List<SpeedViolationDTO>,
    val overSpeedLimitMinsStr: String,
    val formattedDistance: String,
    val formattedAVGSpeed:String,
    val formattedDurationShort: String,
    val formattedDuration: String,
    val maxRPM: Int?,
    val calverelEvents: List<CalverelEvents>,
    val crashDetectedEvents: List<HarshEventDTO>
) : Parcelable, ListItem {

    // Start date of the trip in the device's time zone
    val tripStartDate: LocalDate get() {
       // Recomputed on every access: it parses the raw text, moves the same instant into the
       // device zone, then drops the time. A trip that starts at 23:30 at UTC+0 falls on the
       // following day for a device set to UTC+2. Text that does not parse throws
       // DateTimeParseException.
       return ZonedDateTime.parse(tripStartTimeRaw).withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
    }

    /**
     * The order of writes is the wire format. Any field added, removed or reordered here needs the
     * same change at the same position in createFromParcel, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fleetName)
        dest.writeString(tripStartTime)
        dest.writeString(tripStartTimeRaw)
        dest.writeString(tripEndTime)
        dest.writeString(tripEndTimeRaw)
        dest.writeString(vehicleName)
        dest.writeString(tripStartAddress)
        dest.writeString(tripEndAddress)
        // A 0 flag means null with no value after it. A 1 flag is followed by the int, so the
        // reader fetches the second int only when the flag is nonzero.
        if (driverScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(driverScore)
        }
        // Writes the count first, then each element through its own writeToParcel. The reader
        // loops that many times with the element type's CREATOR, so an empty list writes only a 0.
        dest.writeInt(harshEvents.size)
        harshEvents.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(idleEvents.size)
        idleEvents.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(harshAccelerationCount)
        dest.writeString(harshDecelerationCount)
        dest.writeString(averageSpeedFormatted)
        dest.writeString(maxSpeedFormatted)
        if (fuelEfficiencyDTO == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fuelEfficiencyDTO.writeToParcel(dest, flags)
        }
        dest.writeString(corneringCount)
        // polyline gets no presence flag, because writeString encodes null itself. The matching
        // read uses readString without !!, so null survives the round trip.
        dest.writeString(polyline)
        if (startLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            startLocation.writeToParcel(dest, flags)
        }
        if (endLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            endLocation.writeToParcel(dest, flags)
        }
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (completed) 1 else 0)
        dest.writeString(driverId)
        dest.writeString(driverDisplayName)
        // Nullable like polyline: it is written with a plain writeString and read back without !!.
        dest.writeString(driverProfileImageUrl)
        dest.writeInt(idlingMins)
        dest.writeString(tripEndDate)
        dest.writeString(tripStartDateMedium)
        if (tripDistance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tripDistance.writeToParcel(dest, flags)
        }
        dest.writeInt(speedViolations.size)
        speedViolations.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(overSpeedLimitMinsStr)
        dest.writeString(formattedDistance)
        dest.writeString(formattedAVGSpeed)
        dest.writeString(formattedDurationShort)
        dest.writeString(formattedDuration)
        if (maxRPM == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxRPM)
        }
        dest.writeInt(calverelEvents.size)
        calverelEvents.forEach { it.writeToParcel(dest, flags) }
        // crashDetectedEvents goes last and uses the HarshEventDTO element format, which is why
        // the reader's final list is built with HarshEventDTO.CREATOR.
        dest.writeInt(crashDetectedEvents.size)
        crashDetectedEvents.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * Returns 0 because no field is a file descriptor or other special Parcel object.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDTO> = TripParcelCreator()

        /**
         * Gives the same result as the data class copy with the two named arguments replaced. The
         * lists and nested objects are passed by reference, so the new instance shares them with
         * dto.
         */
        @JvmStatic
        fun copyWithVehicle(dto: TripDTO, vehicleName: String, driverProfileImageUrl: String?): TripDTO {
            return TripDTO(
                id = dto.id,
                fleetName = dto.fleetName,
                tripStartTime = dto.tripStartTime,
                tripStartTimeRaw = dto.tripStartTimeRaw,
                tripEndTime = dto.tripEndTime,
                tripEndTimeRaw = dto.tripEndTimeRaw,
                vehicleName = vehicleName,
                tripStartAddress = dto.tripStartAddress,
                tripEndAddress = dto.tripEndAddress,
                driverScore = dto.driverScore,
                harshEvents = dto.harshEvents,
                idleEvents = dto.idleEvents,
                harshAccelerationCount = dto.harshAccelerationCount,
                harshDecelerationCount = dto.harshDecelerationCount,
                averageSpeedFormatted = dto.averageSpeedFormatted,
                maxSpeedFormatted = dto.maxSpeedFormatted,
                fuelEfficiencyDTO = dto.fuelEfficiencyDTO,
                corneringCount = dto.corneringCount,
                polyline = dto.polyline,
                startLocation = dto.startLocation,
                endLocation = dto.endLocation,
                completed = dto.completed,
                driverId = dto.driverId,
                driverDisplayName = dto.driverDisplayName,
                driverProfileImageUrl = driverProfileImageUrl,
                idlingMins = dto.idlingMins,
                tripEndDate = dto.tripEndDate,
                tripStartDateMedium = dto.tripStartDateMedium,
                tripDistance = dto.tripDistance,
                speedViolations = dto.speedViolations,
                overSpeedLimitMinsStr = dto.overSpeedLimitMinsStr,
                formattedDistance = dto.formattedDistance,
                formattedAVGSpeed = dto.formattedAVGSpeed,
                formattedDurationShort = dto.formattedDurationShort,
                formattedDuration = dto.formattedDuration,
                maxRPM = dto.maxRPM,
                calverelEvents = dto.calverelEvents,
                crashDetectedEvents = dto.crashDetectedEvents
            )
        }
    }

    class TripParcelCreator : Parcelable.Creator<TripDTO> {
        /**
         * Arguments are positional, so they must follow both the constructor's declaration order
         * and the write order. Each !! throws NullPointerException if a non-null string reads back
         * as null, which also happens when the reader has fallen out of step with the writer.
         */
        override fun createFromParcel(source: Parcel): TripDTO {
            return TripDTO(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else source.readInt(),
                ArrayList<HarshEventDTO>().apply {
                    // Reads the size that writeToParcel wrote just before the harshEvents
                    // elements.
                    val size = source.readInt()
                    repeat(size) {
                        add(HarshEventDTO.CREATOR.createFromParcel(source))
                    }
                },
                ArrayList<IdleEventDTO>().apply {
                    // Reads the idleEvents count, which sits right after the harshEvents elements
                    // in the stream.
                    val size = source.readInt()
                    repeat(size) {
                        add(IdleEventDTO.CREATOR.createFromParcel(source))
                    }
                },
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else FuelEfficiencyDTO.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readString(),
                if (source.readInt() == 0) null else LocationDTO.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else LocationDTO.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else DistanceDTO.CREATOR.createFromParcel(source),
                ArrayList<SpeedViolationDTO>().apply {
                    // This size follows the tripDistance flag and its optional body, matching the
                    // writer's order.
                    val size = source.readInt()
                    repeat(size) {
                        add(SpeedViolationDTO.CREATOR.createFromParcel(source))
                    }
                },
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else source.readInt(),
                ArrayList<CalverelEvents>().apply {
                    // Reads the calverelEvents count that comes after the nullable maxRPM flag and
                    // value.
                    val size = source.readInt()
                    repeat(size) {
                        add(CalverelEvents.CREATOR.createFromParcel(source))
                    }
                },
                ArrayList<HarshEventDTO>().apply {
                    // This second HarshEventDTO list fills crashDetectedEvents, the last
                    // constructor parameter.
                    val size = source.readInt()
                    repeat(size) {
                        add(HarshEventDTO.CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        /**
         * Returns an array of nulls of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int): Array<TripDTO?> {
            return arrayOfNulls(size)
        }
    }
}
