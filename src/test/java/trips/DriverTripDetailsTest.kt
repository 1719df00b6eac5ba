package trips

import com.google.android.gms.maps.internal.StandInMapRenderer
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.feature.shared.driver.trip.view.DriverTripDetailsFragment
import org.json.JSONObject
import org.junit.After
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

/**
 * A trip's details, from the app's start: the seed's driver signs in, opens the Timeline
 * tab and taps the trip "Morning deliveries" (moved to today so it heads the list); the trip
 * details screen shows its start and end, vehicle, score and the count of its harsh braking, and its
 * map (on the renderer stand-in, as the start command runs it) holds the harsh braking's marker.
 */
@RunWith(RobolectricTestRunner::class)
class DriverTripDetailsTest {
    @After
    fun stopServer() {
        FleetServer.stop()
        StandInMapRenderer.uninstall()
    }

    @Test
    fun tappingATripOfTheTimelineOpensItsDetails() {
        StandInMapRenderer.install()
        FromStart.startServerWithTripToday(onlyThatTrip = true)

        val driver = FromStart.driverHome()
        FromStart.openTab(driver, R.id.item_driver_activity, 4_000)
        FromStart.tap(driver, "800 Robson St, Vancouver, BC")

        assertTrue(FromStart.shown(driver).javaClass.name, FromStart.shown(driver) is DriverTripDetailsFragment)
        val lines = StartApp.screenLines(driver).toString()
        // title (the day), distance, duration, average and top speed, then the event counts (harsh
        // braking, speeding, rapid acceleration; the crash count's container is hidden, the trip had
        // no crash) and the trip's end, vehicle and start
        val expected = listOf(DateTimeFormatter.ofPattern("MMM d, yyyy").format(LocalDate.now()), "11.43 mi", "1 h 10 minutes",
            "16 mph", "44 mph", "1", "0", "0", "2400 Cambie St, Vancouver, BC", "01:20 AM", "Van 1", "800 Robson St, Vancouver, BC", "12:10 AM")
        val shown = lines.removeSurrounding("[", "]").split(", text: ", "text: ", ", icon: ").filter { it.isNotEmpty() }
        var at = -1
        expected.forEach { at = shown.subList(at + 1, shown.size).indexOf(it).let { i -> if (i < 0) -1 else at + 1 + i }; assertTrue("$it in $shown", at >= 0) }
        // the harsh braking's marker (the map keeps positions as floats)
        val markers = StandInMapRenderer.latest()!!.markers.map { "%.4f,%.4f".format(it.position.latitude, it.position.longitude) }
        assertTrue(markers.toString(), "49.2700,-123.1180" in markers)
    }
}
