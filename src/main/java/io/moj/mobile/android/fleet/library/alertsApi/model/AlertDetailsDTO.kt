/*
 * Carries one alert's timeline entry, plus optional fleet, driver and vehicle details, across
 * Android Parcel boundaries, with each nested type writing and reading its own fields by hand. The
 * outer writeToParcel writes the timeline, then an int presence flag and the fields of each
 * optional section, then the clip id, and AlertDetailsDTOCreator reads that sequence back through
 * the nested CREATOR objects. Vehicle diagnostic codes pass through ListParcelHelper, which writes
 * a count and one marker per element, and DiagnosticCodeParcelHelper, which turns each code into a
 * fixed run of strings and ints. Each writer and its creator must stay in lockstep, because one
 * extra, missing or reordered value shifts every later read. Every class defines equals and
 * hashCode over all of its constructor properties.
 */
package io.moj.mobile.android.fleet.library.alertsApi.model

import android.os.Parcel
import android.os.Parcelable
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.java.sdk.model.values.DiagnosticCode
import java.util.Date

/**
 * Parcelable wrapper around one alert's timeline event and its optional fleet, driver, vehicle and
 * calverel clip id. It is written and read by hand, so field order is the wire format.
 */
class AlertDetailsDTO(
    val timeline: AlertTimeline,
    val fleetInfo: FleetInfo?,
    val driverInfo: DriverInfo?,
    val vehicleInfo: VehicleInfo?,
    val calverelClipId: String?
) : Parcelable {

    /**
     * Immutable timeline event in which only id and riskSeverity are required; both are always
     * written, so neither has a presence flag in the parcel.
     */
    class AlertTimeline(
        val id: String,
        val type: String? = null,
        val timelineType: TimelineType? = null,
        val name: String? = null,
        val summary: String? = null,
        val actor: AlertTimelineActor? = null,
        val location: AlertTimelineLocation? = null,
        val origin: AlertTimelineOrigin? = null,
        val `object`: AlertTimelineObject? = null,
        val riskSeverity: RiskSeverity,
        val published: Date? = null,
        val driverScore: Double? = null,
        val averageDriverScore: Double? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AlertTimeline> = AlertTimelineCreator()
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all thirteen constructor properties, so two timelines built from separate
         * parcels are equal when every value matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlertTimeline) return false

            if (id != other.id) return false
            if (type != other.type) return false
            if (timelineType != other.timelineType) return false
            if (name != other.name) return false
            if (summary != other.summary) return false
            if (actor != other.actor) return false
            if (location != other.location) return false
            if (origin != other.origin) return false
            if (`object` != other.`object`) return false
            if (riskSeverity != other.riskSeverity) return false
            if (published != other.published) return false
            if (driverScore != other.driverScore) return false
            if (averageDriverScore != other.averageDriverScore) return false

            return true
        }

        /**
         * Folds the hashes with a multiplier of 31, in the same property order as equals, and a
         * null adds 0; for example, type null makes result 31 times the id hash at that step.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (timelineType?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (summary?.hashCode() ?: 0)
            result = 31 * result + (actor?.hashCode() ?: 0)
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + (origin?.hashCode() ?: 0)
            result = 31 * result + (`object`?.hashCode() ?: 0)
            result = 31 * result + riskSeverity.hashCode()
            result = 31 * result + (published?.hashCode() ?: 0)
            result = 31 * result + (driverScore?.hashCode() ?: 0)
            result = 31 * result + (averageDriverScore?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AlertTimeline(id=$id, type=$type, timelineType=$timelineType, name=$name, " +
                    "summary=$summary, actor=$actor, location=$location, origin=$origin, " +
                    "object=${`object`}, riskSeverity=$riskSeverity, published=$published, " +
                    "driverScore=$driverScore, averageDriverScore=$averageDriverScore)"
        }

        /**
         * AlertTimelineCreator must read these values in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(type)
            // timelineType is written as an int flag, 0 when absent and 1 when present, followed
            // by the enum name; the reader treats any nonzero flag as present.
            if (timelineType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(timelineType.name)
            }
            dest.writeString(name)
            dest.writeString(summary)
            // These four and published go through Java serialization, whose Parcel form records
            // null on its own, so no flag comes before them.
            dest.writeSerializable(actor)
            dest.writeSerializable(location)
            dest.writeSerializable(origin)
            dest.writeSerializable(`object`)
            // Written by enum name and restored with valueOf, so a name that the reading side's
            // RiskSeverity lacks makes valueOf throw IllegalArgumentException.
            dest.writeString(riskSeverity.name)
            dest.writeSerializable(published)
            // A Parcel double has no null form, hence the 0/1 flag; a score of 0.0 is still
            // written as flag 1 followed by 0.0.
            if (driverScore == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(driverScore)
            }
            if (averageDriverScore == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(averageDriverScore)
            }
        }

        class AlertTimelineCreator : Parcelable.Creator<AlertTimeline> {
            /**
             * Reads the sequence that writeToParcel wrote; a null id fails the !! with
             * NullPointerException, and each as cast throws ClassCastException if the deserialized
             * object has another type.
             */
            override fun createFromParcel(parcel: Parcel): AlertTimeline {
                return AlertTimeline(
                    id = parcel.readString()!!,
                    type = parcel.readString(),
                    timelineType = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reached only for a nonzero flag; valueOf throws IllegalArgumentException
                        // for an unknown name.
                        TimelineType.valueOf(parcel.readString()!!)
                    },
                    name = parcel.readString(),
                    summary = parcel.readString(),
                    actor = parcel.readSerializable() as AlertTimelineActor?,
                    location = parcel.readSerializable() as AlertTimelineLocation?,
                    origin = parcel.readSerializable() as AlertTimelineOrigin?,
                    `object` = parcel.readSerializable() as AlertTimelineObject?,
                    riskSeverity = RiskSeverity.valueOf(parcel.readString()!!),
                    published = parcel.readSerializable() as Date?,
                    driverScore = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    averageDriverScore = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                )
            }

            /**
             * Called by Parcel when reading arrays of this type; it returns an array of the
             * requested size with every slot null.
             */
            override fun newArray(size: Int): Array<AlertTimeline?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Driver identity in which only fleetedDriverId is required.
     */
    class DriverInfo(
        val fleetedDriverId: String,
        val firstName: String?,
        val lastName: String?
    ) : Parcelable {
        /**
         * Joins both names with one space only when neither is null; requireNoNulls throws
         * IllegalArgumentException on a null, which becomes an empty string, so first "A" with
         * last null gives "", and first "" with last "B" gives " B". It is computed once at
         * construction and is not part of equals, hashCode or the parcel.
         */
        val displayName = try {
            listOf(firstName, lastName).requireNoNulls().joinToString(" ")
        } catch (@Suppress("SwallowedException") e: IllegalArgumentException) {
            ""
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DriverInfo> = DriverInfoCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * displayName needs no check because it is derived from the compared names.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DriverInfo) return false

            if (fleetedDriverId != other.fleetedDriverId) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fleetedDriverId.hashCode()
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DriverInfo(fleetedDriverId=$fleetedDriverId, firstName=$firstName, lastName=$lastName)"
        }

        /**
         * Three strings in order; Parcel.writeString records null itself, so no flags are needed.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fleetedDriverId)
            dest.writeString(firstName)
            dest.writeString(lastName)
        }

        /**
         * fleetedDriverId is the only value asserted non-null on read.
         */
        class DriverInfoCreator : Parcelable.Creator<DriverInfo> {
            override fun createFromParcel(parcel: Parcel): DriverInfo {
                return DriverInfo(
                    fleetedDriverId = parcel.readString()!!,
                    firstName = parcel.readString(),
                    lastName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DriverInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fleet identity with an optional name, parcelled as two strings with no flags.
     */
    class FleetInfo(
        val fleetId: String,
        val fleetName: String?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FleetInfo> = FleetInfoCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FleetInfo) return false

            if (fleetId != other.fleetId) return false
            if (fleetName != other.fleetName) return false

            return true
        }

        /**
         * With fleetName null the result is 31 times the fleetId hash.
         */
        override fun hashCode(): Int {
            var result = fleetId.hashCode()
            result = 31 * result + (fleetName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FleetInfo(fleetId=$fleetId, fleetName=$fleetName)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fleetId)
            dest.writeString(fleetName)
        }

        class FleetInfoCreator : Parcelable.Creator<FleetInfo> {
            override fun createFromParcel(parcel: Parcel): FleetInfo {
                return FleetInfo(
                    fleetId = parcel.readString()!!,
                    fleetName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FleetInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Vehicle details plus its diagnostic codes; the list is non-null here, although
     * ListParcelHelper can also carry a null list.
     */
    class VehicleInfo(
        val fleetedVehicleId: String,
        val make: String?,
        val model: String?,
        val year: Int?,
        val licensePlate: String?,
        val vehicleImageUrl: String?,
        val name: String?,
        val diagnosticCodes: List<DiagnosticCode>
    ) : Parcelable {
        /**
         * A non-null name wins outright. Otherwise make, model and year are joined with spaces
         * only if all three are present, so make "A", model "B" and year 5 give "A B 5", while a
         * missing year gives "". Like displayName, it is excluded from equals, hashCode and the
         * parcel.
         */
        val makeModelYearString = when(name){
            null -> try {
                listOf(make, model, year?.toString()).requireNoNulls().joinToString(" ")
            } catch (e: IllegalArgumentException) {
                ""
            }
            else -> name
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VehicleInfo> = VehicleInfoCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * diagnosticCodes is compared with List.equals, element by element in order, so the same
         * codes in another order make two vehicles unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VehicleInfo) return false

            if (fleetedVehicleId != other.fleetedVehicleId) return false
            if (make != other.make) return false
            if (model != other.model) return false
            if (year != other.year) return false
            if (licensePlate != other.licensePlate) return false
            if (vehicleImageUrl != other.vehicleImageUrl) return false
            if (name != other.name) return false
            if (diagnosticCodes != other.diagnosticCodes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fleetedVehicleId.hashCode()
            result = 31 * result + (make?.hashCode() ?: 0)
            result = 31 * result + (model?.hashCode() ?: 0)
            result = 31 * result + (year?.hashCode() ?: 0)
            result = 31 * result + (licensePlate?.hashCode() ?: 0)
            result = 31 * result + (vehicleImageUrl?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + diagnosticCodes.hashCode()
            return result
        }

        override fun toString(): String {
            return "VehicleInfo(fleetedVehicleId=$fleetedVehicleId, make=$make, model=$model, " +
                    "year=$year, licensePlate=$licensePlate, vehicleImageUrl=$vehicleImageUrl, name=$name, diagnosticCodes=$diagnosticCodes)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fleetedVehicleId)
            dest.writeString(make)
            dest.writeString(model)
            // year uses the same 0/1 flag pattern as the scores, because a Parcel int has no null
            // form.
            if (year == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(year)
            }
            dest.writeString(licensePlate)
            dest.writeString(vehicleImageUrl)
            dest.writeString(name)
            // Goes last: a count, then a marker and the fields for each code, as laid out by
            // ListParcelHelper.
            ListParcelHelper.write(dest, diagnosticCodes, flags)
        }

        class VehicleInfoCreator : Parcelable.Creator<VehicleInfo> {
            /**
             * The !! on the list holds for parcels from writeToParcel, which always passes a
             * non-null list, so the count is never the -1 null marker.
             */
            override fun createFromParcel(parcel: Parcel): VehicleInfo {
                return VehicleInfo(
                    fleetedVehicleId = parcel.readString()!!,
                    make = parcel.readString(),
                    model = parcel.readString(),
                    year = when (parcel.readInt()) {
                        // 0 means the year was null; any other flag is followed by the year value.
                        0 -> null
                        else -> parcel.readInt()
                    },
                    licensePlate = parcel.readString(),
                    vehicleImageUrl = parcel.readString(),
                    name = parcel.readString(),
                    diagnosticCodes = ListParcelHelper.read(parcel)!!
                )
            }

            override fun newArray(size: Int): Array<VehicleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Encodes a list of diagnostic codes as a count, or -1 for a null list, followed by one marker
     * per element and the fields of each present element.
     */
    object ListParcelHelper {
        fun write(dest: Parcel, list: List<DiagnosticCode>?, flags: Int) {
            if (list == null) {
                dest.writeInt(-1) // null marker
            } else {
                dest.writeInt(list.size)
                for (diagnosticCode in list) {
                    // A null element is written as a lone -1 marker with no fields after it.
                    if (diagnosticCode != null) {
                        dest.writeInt(1) // object marker
                        DiagnosticCodeParcelHelper.write(dest, diagnosticCode)
                    } else {
                        dest.writeInt(-1) // null marker
                    }
                }
            }
        }

        /**
         * The count counts markers, not codes. DiagnosticCodeParcelHelper.read consumes one marker
         * per slot and returns null for a -1, and those nulls are dropped, so a written list of
         * code, null, code reads back as two codes.
         */
        fun read(parcel: Parcel): List<DiagnosticCode>? {
            val count = parcel.readInt()
            return when {
                // The -1 from write, or any other negative count, means the list itself was null.
                count < 0 -> null
                else -> {
                    val temp = ArrayList<DiagnosticCode>()
                    if (count >= 0) {
                        for (i in 0 until count) {
                            val value = DiagnosticCodeParcelHelper.read(parcel)
                            if (value != null) {
                                temp.add(value)
                            }
                        }
                    }
                    temp
                }
            }
        }

        /**
         * Writes the values from a, b, f, e, d and c in that order and reads them back into g, h,
         * l, k, j and i in the same order, so the nth write must match the nth read.
         */
        object DiagnosticCodeParcelHelper {
            /**
             * Writes no object marker itself: ListParcelHelper.write puts one down before calling
             * here, while read below consumes that marker.
             */
            fun write(dest: Parcel, dc: DiagnosticCode) {
                with(dc) {
                    dest.writeString(a())
                    dest.writeString(b())
                    dest.writeString(f())
                    // The value from e() is written by its key behind a 1/-1 marker, and read
                    // turns the key back with RiskSeverity.fromKey; the timeline's severity, by
                    // contrast, goes by enum name.
                    if (e() != null) {
                        dest.writeInt(1) // object marker
                        dest.writeString(e().key)
                    } else {
                        dest.writeInt(-1) // null marker
                    }
                    dest.writeString(d())
                    // Boolean as an int, 1 for true and 0 for false; read treats any positive
                    // value as true.
                    dest.writeInt(if (c()) 1 else 0)
                }
            }

            // Reads the object marker written by ListParcelHelper.write, then the fields.
            fun read(parcel: Parcel): DiagnosticCode? {
                return when {
                    // A positive marker means fields follow; a -1 returns null without reading
                    // further, which keeps the parcel position aligned with what write produced.
                    parcel.readInt() > 0 -> {
                        DiagnosticCode().apply {
                            g(parcel.readString())
                            h(parcel.readString())
                            l(parcel.readString())
                            k(
                                when {
                                    // Mirrors the 1/-1 marker before the key; a null key string
                                    // read from the parcel also yields null.
                                    parcel.readInt() > 0 -> parcel.readString()?.let { RiskSeverity.fromKey(it) }
                                    else -> null
                                }
                            )
                            j(parcel.readString())
                            i(parcel.readInt() > 0)
                        }
                    }
                    else -> null
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertDetailsDTO> = AlertDetailsDTOCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * timeline is non-null, so it has no flag. Each optional section gets a 0/1 flag and, when 1,
     * its fields inline through a direct writeToParcel call, so no class name is written for it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        timeline.writeToParcel(dest, flags)
        if (fleetInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fleetInfo.writeToParcel(dest, flags)
        }
        if (driverInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            driverInfo.writeToParcel(dest, flags)
        }
        if (vehicleInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicleInfo.writeToParcel(dest, flags)
        }
        // The clip id is a nullable string, so writeString's own null handling is enough.
        dest.writeString(calverelClipId)
    }

    class AlertDetailsDTOCreator : Parcelable.Creator<AlertDetailsDTO> {
        /**
         * Reads in the order that writeToParcel wrote: timeline, the three flagged sections, then
         * the clip id, with any nonzero flag counting as present.
         */
        override fun createFromParcel(parcel: Parcel): AlertDetailsDTO {
            return AlertDetailsDTO(
                timeline = AlertTimeline.CREATOR.createFromParcel(parcel),
                fleetInfo = when (parcel.readInt()) {
                    0 -> null
                    else -> FleetInfo.CREATOR.createFromParcel(parcel)
                },
                driverInfo = when (parcel.readInt()) {
                    0 -> null
                    else -> DriverInfo.CREATOR.createFromParcel(parcel)
                },
                vehicleInfo = when (parcel.readInt()) {
                    0 -> null
                    else -> VehicleInfo.CREATOR.createFromParcel(parcel)
                },
                calverelClipId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AlertDetailsDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Equality delegates to the nested classes' equals for all five properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertDetailsDTO) return false

        if (timeline != other.timeline) return false
        if (fleetInfo != other.fleetInfo) return false
        if (driverInfo != other.driverInfo) return false
        if (vehicleInfo != other.vehicleInfo) return false
        if (calverelClipId != other.calverelClipId) return false

        return true
    }

    /**
     * A null section or clip id adds 0, the same as in the nested hashCode methods.
     */
    override fun hashCode(): Int {
        var result = timeline.hashCode()
        result = 31 * result + (fleetInfo?.hashCode() ?: 0)
        result = 31 * result + (driverInfo?.hashCode() ?: 0)
        result = 31 * result + (vehicleInfo?.hashCode() ?: 0)
        result = 31 * result + (calverelClipId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AlertDetailsDTO(timeline=$timeline, fleetInfo=$fleetInfo, " +
                "driverInfo=$driverInfo, vehicleInfo=$vehicleInfo, calverelClipId=$calverelClipId" +
                ")"
    }
}
