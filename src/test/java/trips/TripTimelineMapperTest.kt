/*
 * Each test builds a Trip and passes it, with its speeding violations and a fixed driver name,
 * through TripTimelineMapper.mapTrips via the row helper. It then checks one field of the single
 * row that comes back. The mapper reads its text from the Robolectric application's resources, so
 * the expected strings are the app's own, and it reads times in UTC. Violations and harsh events
 * are parsed from JSON with Gson, so any field left out of the JSON stays unset, which the last
 * two tests rely on.
 */
package trips

import app.fleet.event.ApiSpeedingViolation
import app.fleet.event.Trip
import app.resources.ResourceTextProvider
import app.timeline.TripTimelineMapper
import com.google.gson.Gson
import io.moj.java.sdk.model.values.HarshEvent
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZoneId

/** How a trip of the API becomes a timeline row: its durations, speeding time and whether it is finished. */
@RunWith(RobolectricTestRunner::class)
class TripTimelineMapperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val text = ResourceTextProvider(app)
    private val mapper = TripTimelineMapper(text, UserMeasurementUnit(app, text, AppPreferences.MEASURING_SYSTEM), ZoneId.of("UTC"))

    /**
     * The JSON gives only the start and end times and a start location; averageSpeedDelta is left
     * out.
     */
    private fun speeding(from: String, to: String) = Gson().fromJson(
        """{"startTimestamp": "$from", "endTimestamp": "$to", "startLocation": {"latitude": 49.2, "longitude": -123.1, "timestamp": 1}}""",
        ApiSpeedingViolation::class.java,
    )

    /**
     * single() fails the test unless the mapper returns exactly one row for the one trip.
     */
    private fun row(trip: Trip, violations: List<ApiSpeedingViolation> = emptyList()) =
        mapper.mapTrips(listOf(Triple(trip, violations, "Dana Driver"))).single()

    @Test
    fun durationsShowHoursOnlyWhenThereAreAny() {
        // With a duration of 01:10:00 the hours part is non-zero, so both the short and long forms
        // show it.
        val long = row(Trip(id = "t1", startTime = "2026-12-12T08:00:00Z", endTime = "2026-12-12T09:10:00Z", duration = "01:10:00"))
        assertEquals("1 h 10 min", long.formattedDurationShort)
        assertEquals("1 h 10 minutes", long.formattedDuration)
        // A duration of 00:45:00.5 has zero hours and a fractional second, and only the 45 minutes
        // show.
        val short = row(Trip(id = "t2", startTime = "2026-12-12T13:00:00Z", endTime = "2026-12-12T13:45:00Z", duration = "00:45:00.5"))
        assertEquals("45 min", short.formattedDurationShort)
        assertEquals("45 minutes", short.formattedDuration)
        // A trip with a blank duration and no end time reads N/A.
        assertEquals("N/A", row(Trip(id = "t3", startTime = "2026-12-12T13:00:00Z", duration = "")).formattedDurationShort)
    }

    @Test
    fun speedingTimeIsTheSumOfTheViolationsInWholeMinutes() {
        val trip = Trip(id = "t1", startTime = "2026-12-12T08:00:00Z", endTime = "2026-12-12T09:10:00Z", duration = "01:10:00")
        // With no violations the speeding time is 0.
        assertEquals("0", row(trip).overSpeedLimitMinsStr)
        // A 40-second violation is under a minute and shows as <1.
        assertEquals("<1", row(trip, listOf(speeding("2026-12-12T08:10:00Z", "2026-12-12T08:10:40Z"))).overSpeedLimitMinsStr)
        // Two violations of 2 min and 1 min 30 s add up to 3.5 min, shown in whole minutes as 3+.
        val twoStretches = listOf(speeding("2026-12-12T08:10:00Z", "2026-12-12T08:12:00Z"), speeding("2026-12-12T08:30:00Z", "2026-12-12T08:31:30Z"))
        assertEquals("3+", row(trip, twoStretches).overSpeedLimitMinsStr)
    }

    @Test
    fun aTripWithoutEndTimeIsStillRunning() {
        // A trip without an endTime is not completed, even though it has a duration.
        assertEquals(false, row(Trip(id = "t1", startTime = "2026-12-12T08:00:00Z", duration = "00:10:00")).completed)
        assertEquals(true, row(Trip(id = "t2", startTime = "2026-12-12T08:00:00Z", endTime = "2026-12-12T08:10:00Z", duration = "00:10:00")).completed)
    }

    @Test
    fun aHarshEventWithoutItsTypeIsNeitherACorneringNorACrash() {
        // The JSON sets only the location, so the event's type is left unset.
        val event = Gson().fromJson("""{"location": {"latitude": 49.2, "longitude": -123.1, "timestamp": 1}}""", HarshEvent::class.java)
        val trip = Trip(id = "t1", startTime = "2026-12-12T08:00:00Z", endTime = "2026-12-12T09:10:00Z", duration = "01:10:00", harshEvents = listOf(event))
        val mapped = row(trip)
        assertEquals("0", mapped.corneringCount)
        assertEquals(0, mapped.crashDetectedEvents.size)
    }

    @Test
    fun aSpeedingWithoutItsSpeedValueShowsNoOverSpeed() {
        // averageSpeedDelta carries a unit but no value.
        val violation = Gson().fromJson(
            """{"startTimestamp": "2026-12-12T08:10:00Z", "endTimestamp": "2026-12-12T08:12:00Z", "startLocation": {"latitude": 49.2, "longitude": -123.1, "timestamp": 1}, "averageSpeedDelta": {"unit": "KilometersPerHour"}}""",
            ApiSpeedingViolation::class.java,
        )
        val trip = Trip(id = "t1", startTime = "2026-12-12T08:00:00Z", endTime = "2026-12-12T09:10:00Z", duration = "01:10:00")
        assertEquals(null, row(trip, listOf(violation)).speedViolations.single().overSpeed)
    }
}
