package trips

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.view.widget.calendar.CalendarView
import io.moj.mobile.android.fleet.view.widget.calendar.TimelineCalendarAdapter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import server.FleetServer
import testserver.FromStart
import java.io.File
import java.net.URI
import java.util.Locale

/**
 * The driver's own timeline, from the app's start: the seed's driver (Dana Driver) signs
 * in and opens the Timeline tab of the driver home; the list shows the days of the last week with
 * the driver's trips under their day.
 */
@RunWith(RobolectricTestRunner::class)
class DriverTimelineTest {
    private val today by lazy { LocalDate.now() }

    @After
    fun stopServer() = FleetServer.stop()

    /** The default seed with only driver-1's "Morning deliveries", moved to 00:10-01:20 today. */
    private fun startServer() = FromStart.startServerWithTripToday(onlyThatTrip = true)

    private fun openTimeline(): FragmentActivity {
        val driver = FromStart.signIn("driver@fleet.test", "Driver123!")
        FromStart.idle(1_000)
        FromStart.openTab(driver, R.id.item_driver_activity, 4_000)
        return driver
    }

    @Test
    fun theTimelineTabListsTheDriversTripsUnderTheirDay() {
        startServer()
        val driver = openTimeline()
        val lines = StartApp.screenLines(driver).toString()
        // today's header, then the trip: start address and time, end address and time, distance, duration, average speed
        val expected = listOf(DateTimeFormatter.ofPattern("EEEE MMMM dd, yyyy").format(today), "800 Robson St, Vancouver, BC", "12:10 AM",
            "2400 Cambie St, Vancouver, BC", "01:20 AM", "11.43 mi", "1 h 10 min", "16 mph")
        val at = expected.map { lines.indexOf("text: $it,") }
        assertTrue(lines, at.none { it < 0 } && at == at.sorted())
        // a completed trip opens on tap, so its row is not greyed out
        assertEquals(View.GONE, driver.requireViewById<View>(R.id.tripDisabledOverlay).visibility)

        // further down: yesterday, a day without trips
        driver.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.timeline_recycler_view).scrollToPosition(3)
        FromStart.idle(1_000)
        val below = StartApp.screenLines(driver).toString()
        assertTrue(below, "text: ${DateTimeFormatter.ofPattern("EEEE MMMM dd, yyyy").format(today.minusDays(1))}, text: No trips" in below)
    }

    /** A trip still under way (no end time yet) does not open, and its row is greyed out by the disabled overlay. */
    @Test
    fun anActiveTripsRowIsGreyedOut() {
        FromStart.startServerWithTripToday(onlyThatTrip = true) { trip, _ -> trip.put("endTime", "") }
        val driver = openTimeline()
        assertTrue(StartApp.screenLines(driver).toString(), FromStart.shows(driver, "800 Robson St, Vancouver, BC"))
        assertEquals(View.VISIBLE, driver.requireViewById<View>(R.id.tripDisabledOverlay).visibility)
    }

    @Test
    fun aFailedLoadShowsTheErrorInPlaceOfTheList() {
        startServer()
        val driver = FromStart.signIn("driver@fleet.test", "Driver123!")
        FromStart.idle(1_000)
        FleetServer.stop()
        FromStart.openTab(driver, R.id.item_driver_activity, 4_000)
        assertEquals(View.VISIBLE, driver.requireViewById<View>(R.id.timeline_container).visibility)
        assertEquals(View.GONE, driver.requireViewById<View>(R.id.timeline_recycler_view).visibility)
        assertTrue(driver.requireViewById<android.widget.TextView>(R.id.empty_text).text.isNotEmpty())
    }

    /** A Monday-first week from a Saturday to the next Monday takes two week rows (Sat-Sun, Mon), the Monday's being the last. */
    @Test
    fun aMondayFirstCalendarFromASaturdayToMondayShowsTheMondaysWeek() {
        val saturday = LocalDate.of(2026, 12, 12)
        val calendar = CalendarView(RuntimeEnvironment.getApplication())
        calendar.timelineCalendarAdapter = TimelineCalendarAdapter(saturday, saturday.plusDays(2), Locale.UK,
            object : TimelineCalendarAdapter.OnDaySelectedListener { override fun onDaySelected(date: LocalDate) {} })
        calendar.daysRecycler.layoutManager = LinearLayoutManager(calendar.context, LinearLayoutManager.HORIZONTAL, false)
        calendar.daysRecycler.adapter = calendar.timelineCalendarAdapter
        val adapter = calendar.timelineCalendarAdapter
        assertEquals(2, adapter.itemCount)
        val lastRow = adapter.createViewHolder(calendar.daysRecycler, 0) as TimelineCalendarAdapter.DayViewHolder
        adapter.bindViewHolder(lastRow, adapter.itemCount - 1)
        assertEquals("14", lastRow.dayViews[0].dayOfMonth.text.toString())
    }
}
