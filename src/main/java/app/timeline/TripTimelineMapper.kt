/*
 * Turns fleet trip records, each paired with its speeding violations and an optional speeding
 * summary text, into TripDTO objects for a timeline. Along the way it formats times, dates,
 * speeds, distances and durations into display strings. The companion's static converters build
 * distance and location DTOs and are reused throughout mapTrips. Fallback texts are resolved once
 * from the resource source, while unit choices are read from the user's measuring-system
 * preference on each call. Timestamps are parsed as ISO-8601 instants and shown in the zone given
 * at construction, which defaults to the system zone.
 */
package app.timeline

import app.fleet.event.ApiSpeedingViolation
import app.fleet.event.Trip
import app.resources.ResourceTextSource
import app.util3.convertDistance
import app.util3.DurationConverter
import app.util3.simpleClassName
import io.moj.java.sdk.model.enums.DurationUnit
import io.moj.java.sdk.model.enums.FuelEfficiencyUnit
import io.moj.java.sdk.model.enums.HarshEventType
import io.moj.java.sdk.model.values.Distance
import io.moj.java.sdk.model.values.Location
import io.moj.java.sdk.model.values.Speed
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.CalverelEvents
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.DistanceDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.FuelEfficiencyDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.HarshEventDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.IdleEventDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.LocationDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.SpeedDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.SpeedViolationDTO
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import logging.AppLogger
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import io.moj.mobile.android.fleet.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoField

/**
 * Keeps no mutable state beyond the three fallback texts, so one instance can map any number of
 * trip lists, and each call builds fresh DTOs.
 */
class TripTimelineMapper(
    val resourceManager: ResourceTextSource,
    val userMeasurementUnit: UserMeasurementUnit,
    val zoneId: ZoneId = ZoneId.systemDefault()
) {
    /**
     * These are resolved once when the mapper is built, so a resource change made later is not
     * reflected in the fallback texts used by every formatter below.
     */
    val emptyText = resourceManager.getString(R.string.empty_string)
    val unknownAddress = resourceManager.getString(R.string.address_unknown)
    val unknownValue =  resourceManager.getString(R.string.value_unknown)

    companion object {
        @JvmStatic
        fun toDistanceDTO(distance: Distance?): DistanceDTO? {
            if (distance == null) return null
            val value = distance.value ?: return null
            val unit = distance.distanceUnit ?: return null
            return DistanceDTO(value.toFloat(), unit)
        }

        @JvmStatic
        fun toLocationDTO(location: Location?): LocationDTO? {
            // A null location maps to null, which lets mapTrips drop events with no usable
            // position through mapNotNull.
            if (location == null) return null

            // The b() and c() values are narrowed to Float before widening to Double, so any
            // digits beyond float precision are lost in the DTO.
            return LocationDTO(
                location.b().toFloat().toDouble(),
                location.c().toFloat().toDouble(),
                location.timestamp.toLong(),
                location.a()?.a()
            )
        }
    }

    /**
     * Null or empty timestamps give emptyText without attempting a parse.
     */
    fun formatTime(timestamp: String?): String {
        if (timestamp.isNullOrEmpty()) return emptyText
        return try {
            // Instant.parse needs a full ISO-8601 instant with a zone designator, and the instant
            // is then shifted into zoneId before formatting.
            val dateTime = ZonedDateTime.ofInstant(Instant.parse(timestamp), zoneId).toLocalDateTime()
            // Uses a 12-hour clock with an AM/PM marker, so for example fourteen past three in the
            // afternoon comes out as 03:14 PM.
            DateTimeFormatter.ofPattern("hh:mm a").format(dateTime)
        } catch (e: DateTimeParseException) {
            // A malformed timestamp is logged as a warning and shown as emptyText rather than
            // failing the whole trip.
            AppLogger.DEFAULT.logWarning(simpleClassName(this), e.message ?: "", null)
            emptyText
        }
    }

    /**
     * Falls back to unknownValue when the value or unit is missing, and also when getSpeedString
     * returns null.
     */
    fun formatSpeed(speed: Speed?): String {
        return if (speed?.value != null && speed.speedUnit != null) {
            userMeasurementUnit.getSpeedString(
                speed.value.toFloat(),
                speed.speedUnit!!
            ) ?: unknownValue
        } else {
            unknownValue
        }
    }


    /**
     * The value comes from convertSpeed, and the unit is taken from the current measuring-system
     * preference rather than from the source speed. A speed missing its value or unit yields null.
     */
    fun toSpeedDTO(speed: Speed?): SpeedDTO? {
        return speed?.takeIf { it.value != null && it.speedUnit != null }?.let {
            SpeedDTO(
                userMeasurementUnit.convertSpeed(
                    it.value.toFloat(),
                    it.speedUnit
                ),
                userMeasurementUnit.appPreferences.getMeasuringSystemType(userMeasurementUnit.context)
                    .speedUnit
            )
        }
    }




    /**
     * Output order matches input order. Each Triple supplies the trip, its speeding violations and
     * an optional prepared speeding summary, and a null summary becomes an empty string.
     */
    fun mapTrips(
        trips: List<Triple<Trip, List<ApiSpeedingViolation>, String?>>,
        ): ArrayList<TripDTO> {
        // Harsh events without a location are silently dropped, so the list can be shorter than
        // trip.harshEvents, while the counts below still use every event.
        return trips.map { (trip, speedViolations, humanReadableSpeeding) ->
            val harshEvents = trip.harshEvents.mapNotNull { event ->
                val locationDTO = (event.b()?.let { toLocationDTO(it) }) ?: return@mapNotNull null
                HarshEventDTO(
                    locationDTO,
                    event.a()?.a()
                )
            }

            // Idle events are dropped only when they lack a location; the duration value and its
            // DurationUnit may each still be null in the DTO.
            val idleEvents = trip.idleEvents.mapNotNull { event ->
                toLocationDTO(event.b())?.let {
                    IdleEventDTO(
                        it,
                        event.a()?.a()?.value?.toLong(),
                        event.a()?.a()?.let { measurement -> DurationUnit.fromKey(measurement.c()) }
                    )
                }
            }

            // TripDTO is built positionally, so the argument order here must follow its
            // constructor exactly.
            TripDTO(
                trip.id,
                trip.name ?: emptyText,
                formatTime(trip.startTime),
                trip.startTime,
                formatTime(trip.endTime),
                trip.endTime.takeIf { !it.isNullOrEmpty() } ?: trip.startTime,
                trip.vehicleName ?: emptyText,
                trip.startLocation?.a()?.a() ?: unknownAddress,
                trip.endLocation?.a()?.a() ?: unknownAddress,
                trip.score?.let { (it.toFloat() * 100).roundToInt() },
                harshEvents,
                idleEvents,
                trip.harshEvents.count { it.a()?.a() == HarshEventType.ACCELERATION }.toString(),
                trip.harshEvents.count { it.a()?.a() == HarshEventType.DECELERATION }.toString(),
                formatSpeed(trip.averageSpeed),
                formatSpeed(trip.topSpeed),
                trip.fuelEfficiency?.let { measurement ->
                    FuelEfficiencyDTO(
                        measurement.value.toFloat(),
                        FuelEfficiencyUnit.fromKey(measurement.c())
                    )
                },
                trip.harshEvents
                    .filter { it.a()?.a() == HarshEventType.TURNING }
                    .size
                    .toString(),
                null,
                toLocationDTO(trip.startLocation),
                toLocationDTO(trip.endLocation),
                trip.endTime.isNotEmpty(),
                trip.driverName,
                humanReadableSpeeding ?: "",
                null,
                trip.idleEvents?.sumOf { event ->
                    val duration = event.a()?.a()?.value ?: return@sumOf 0
                    // Events missing either a duration value or a unit add 0. Each event's
                    // milliseconds are cut to Int before summing, and the total is floor-divided
                    // into minutes, so 90000 ms gives 1.
                    val durationUnit = event.a()?.a()?.let { DurationUnit.fromKey(it.c()) } ?: return@sumOf 0
                    (DurationConverter.toMillis(duration.toLong(),durationUnit)).toInt()
                }?.let { it / 1000 / 60 } ?: 0,
                trip.endTime.let { input ->
                    if (input.isEmpty()) emptyText
                    else try {
                        // The end date uses the localized FULL style, which includes the weekday
                        // and the full month name in the device locale.
                        ZonedDateTime.ofInstant(Instant.parse(input), zoneId)
                            .toLocalDateTime()
                            .let { dateTime ->
                                DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(dateTime)
                            }
                    } catch (e: DateTimeParseException) {
                        AppLogger.DEFAULT.logWarning(simpleClassName(this),e.message ?: "", null)
                        emptyText
                    }
                },
                trip.startTime.let { input ->
                    if (input.isEmpty()) emptyText
                    else try {
                        // Only the local date in zoneId is kept for the start date, with a short
                        // month name, day without padding and four-digit year.
                        ZonedDateTime.ofInstant(Instant.parse(input), zoneId)
                            .toLocalDate()
                            .let { localDate ->
                                DateTimeFormatterBuilder()
                                    .appendPattern("MMM d, yyyy") // Short month
                                    .toFormatter()
                                    .format(localDate)
                            }
                    } catch (e: DateTimeParseException) {
                        AppLogger.DEFAULT.logWarning(simpleClassName(this),e.message ?: "", null)
                        emptyText
                    }
                },
                toDistanceDTO(   trip.distance),
                speedViolations.map { event ->
                    SpeedViolationDTO(
                        toLocationDTO(event.startLocation)!! ,
                        toSpeedDTO(event.averageSpeedDelta),
                        event.polyline ?: ""
                    )
                },
                speedViolations.filter { it.endTimestamp!=null && it.startTimestamp!=null }.takeIf { it.isNotEmpty() }?.sumOf { speedViolation ->
                    try {
                        // Only violations that have both timestamps are summed, and an unparsable
                        // pair adds 0 instead of aborting the sum; an empty filtered list yields
                        // "0".
                        Instant.parse(speedViolation.endTimestamp!!)
                            .toEpochMilli()-
                                Instant.parse(speedViolation.startTimestamp!!)
                                    .toEpochMilli()
                    } catch (e: DateTimeParseException) {
                        AppLogger.DEFAULT.logWarning(simpleClassName(this),e.message ?: "", null)
                        0L
                    }
                }?.let { diff ->
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                    // Totals under one minute read "<1"; for example 150000 ms gives 2 minutes and
                    // the text "2+".
                    if (minutes < 1) "<${minutes + 1}" else "$minutes+"
                } ?: "0",
                toDistanceDTO(   trip.distance).let { dto ->
                    dto?.let {
                        // The distance is converted into the preference's long-distance unit
                        // before formatting, and the unit label comes from the same preference.
                        val preferences = userMeasurementUnit.appPreferences
                        val context = userMeasurementUnit.context
                        val converted = it.unit.convertDistance(
                            preferences.getMeasuringSystemType(context).longDistanceUnit
                        ).a(it.value).toString()
                        // Truncates rather than rounds, so a converted value of 12.3456 is shown
                        // as 12.34.
                        val rounded = BigDecimal(converted).setScale(2, RoundingMode.DOWN).toString()
                        val longDistanceStringRes = preferences.getMeasuringSystemType(context).longDistanceStringRes
                        rounded + " " + userMeasurementUnit.resourceManager.getString(longDistanceStringRes)
                    } ?: unknownValue
                } ,
                toSpeedDTO(  trip.averageSpeed).let { speedDTO ->
                    speedDTO?.let {
                        // Formats the average speed already converted by toSpeedDTO, and gives
                        // unknownValue when the trip has no usable average speed.
                        userMeasurementUnit.getSpeedString(
                            it.value,
                            it.unit
                        )
                    } ?: unknownValue
                },
                trip.duration.let { timeStr ->
                    if (timeStr.isEmpty()) {
                        // An empty duration string skips parsing and shows unknownValue.
                        unknownValue
                    } else {
                        // Parses durations shaped like a time of day with an optional decimal
                        // fraction of up to seven digits, so "01:25:30.5" gives 1 hour and 25
                        // minutes. Seconds are discarded, and an hour field above 23 fails the
                        // parse.
                        val builder = DateTimeFormatterBuilder()
                        builder.appendPattern("HH:mm:ss")
                        builder.appendFraction(ChronoField.MICRO_OF_SECOND, 0, 7, true)
                        val formatter = builder.toFormatter()

                        try {
                            // The hour and minute of the parsed LocalTime stand in for the
                            // duration's hours and minutes.
                            val parsedTime = formatter.parse(timeStr, LocalTime.FROM)
                            val hours = parsedTime.hour
                            val hourString = resourceManager.getString(R.string.hours)
                            val minutes = parsedTime.minute

                            // With zero hours, only the minute count is shown through a formatted
                            // resource string, and the short minutes label is used otherwise.
                            if (hours > 0) {
                                "$hours $hourString $minutes ${resourceManager.getString(R.string.minutes_short)}"
                            } else {
                                resourceManager.formatString(R.string.trip_minutes_count, minutes)
                            }
                        } catch (e: DateTimeParseException) {
                            // A duration that does not fit the pattern is logged at fine level and
                            // shown as unknownValue.
                            AppLogger.DEFAULT.logFine(simpleClassName(this),"Got an exception while parsing trip duration",e)
                            unknownValue
                        }
                    }
                },
                trip.duration.let { timeStr ->
                    if (timeStr.isEmpty()) {
                        unknownValue
                    } else {
                        // Parses the same duration a second time to produce a long form, using the
                        // full minutes label lowercased in the default locale.
                        val builder = DateTimeFormatterBuilder()
                        builder.appendPattern("HH:mm:ss")
                        builder.appendFraction(ChronoField.MICRO_OF_SECOND, 0, 7, true)
                        val formatter = builder.toFormatter()

                        try {
                            val parsedTime = formatter.parse(timeStr, LocalTime.FROM)
                            val hours = parsedTime.hour
                            val hourString = resourceManager.getString(R.string.hours)
                            val minutes = parsedTime.minute
                            val minuteString = resourceManager.getString(R.string.minutes)
                                .lowercase(Locale.getDefault())

                            // Zero hours shows only minutes, for example "25 minutes", with the
                            // same label in both branches.
                            if (hours > 0) {
                                "$hours $hourString $minutes $minuteString"
                            } else {
                                "$minutes $minuteString"
                            }
                        } catch (e: DateTimeParseException) {
                            AppLogger.DEFAULT.logFine(simpleClassName(this),"Got an exception while parsing trip duration",e)
                            unknownValue
                        }
                    }
                },
                trip.ecoScore?.value?.toInt(),
                trip.calverelEvents?.map { event->
                    CalverelEvents(
                        event.clipId,
                        event.videoType
                    )

                }?: listOf(),
                trip.harshEvents.mapNotNull { event ->
                    if(event.a()?.a() == HarshEventType.ACCIDENT){
                        // Only ACCIDENT-type harsh events that also have a location are kept here,
                        // separately from the general harsh event list above.
                        val locationDTO = (event.b()?.let { toLocationDTO(it) }) ?: return@mapNotNull null
                        HarshEventDTO(
                            locationDTO,
                            event.a()?.a()
                        )
                    } else {
                        return@mapNotNull null
                    }
                }

            )
        }.toCollection(arrayListOf())
    }
}
