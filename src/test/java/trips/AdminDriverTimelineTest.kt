package trips

import com.google.android.material.tabs.TabLayout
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
import server.FleetServer
import testserver.FromStart
import java.io.File
import java.net.URI

/**
 * A driver's timeline as the admin sees it, from the app's start: the admin signs in, opens
 * the Drivers tab, taps Dana Driver and her Timeline tab; the driver's trip (moved to today) is
 * listed under today, and
 * tapping it opens the trip's details.
 */
@RunWith(RobolectricTestRunner::class)
class AdminDriverTimelineTest {
    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun theAdminSeesADriversTripsOnHerTimelineTab() {
        FromStart.startServerWithTripToday()

        val admin = FromStart.adminHome()
        FromStart.openTab(admin, R.id.item_drivers)
        FromStart.tap(admin, "Dana Driver")
        admin.requireViewById<TabLayout>(R.id.details_tab_layout).getTabAt(1)!!.select()
        FromStart.idle(4_000)

        val lines = StartApp.screenLines(admin).toString()
        assertTrue(lines, FromStart.shows(admin, "800 Robson St, Vancouver, BC") && FromStart.shows(admin, "12:10 AM"))

        // the trip opens its details, as on the driver's own timeline
        FromStart.tap(admin, "800 Robson St, Vancouver, BC")
        assertTrue(FromStart.shown(admin).javaClass.name, FromStart.shown(admin) is DriverTripDetailsFragment)
        assertTrue(FromStart.shows(admin, "Van 1") && FromStart.shows(admin, "11.43 mi"))
    }
}
