package adminhome

import app.time.RelativeTimeFormatter
import app.time.RelativeTimeText
import com.google.android.material.tabs.TabLayout
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.FleetServer
import testserver.FromStart
import testserver.FromStart.idle
import testserver.FromStart.nav
import java.util.Date
import java.util.TimeZone

/** The vehicle details, opened from the admin home's Vehicles tab. */
@RunWith(RobolectricTestRunner::class)
class VehicleDetailsFromStartTest {

    @Before
    fun startServer() = FromStart.startServer()

    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun aVehicleOpensWithItsTabsAndTheSwitcherOpensAnother() {
        val admin = FromStart.adminHome()
        FromStart.openVehicle(admin, "Van 1")
        assertEquals(R.id.vehicle_details_container_dest, nav(admin).currentDestination?.id)
        // Van 1's device is a dashcam: the Live tab is offered too.
        assertEquals(listOf("Overview", "Trips", "Live"), tabs(admin))

        FromStart.tap(admin, "Van 1")
        FromStart.tap(admin, "Truck 2")
        assertTrue(FromStart.shows(admin, "Truck 2"))
        assertEquals(listOf("Overview", "Trips"), tabs(admin))
    }

    @Test
    fun theOverviewTabShowsTheVehicleFromTheStart() {
        val admin = FromStart.adminHome()
        FromStart.openVehicle(admin, "Truck 2")
        idle(2_000)
        val screen = StartApp.screenLines(admin)
        // Truck 2 is parked, with no driver: its plate, VIN, stored address and the assign-driver link.
        listOf("FLT-202", "JALC4W161L7000002", "2400 Cambie St, Vancouver, BC", "Assign driver", "Parked")
            .forEach { assertTrue("$it in $screen", screen.any { line -> it in line }) }
    }

    @Test
    fun assignDriverListsTheFreeDriversAndAssignsThePickedOne() {
        val admin = FromStart.adminHome()
        FromStart.openVehicle(admin, "Truck 2")
        FromStart.tap(admin, "Assign driver")
        // Dana drives Van 1, so Sam Lee is the one free driver.
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Sam Lee") && !FromStart.shows(admin, "Dana Driver"))
        FromStart.tap(admin, "Sam Lee")
        assertEquals("fv-2", FleetServer.records("drivers").single { it["id"].asString == "driver-2" }["currentFleetVehicle"]?.asString)

        // Every driver now drives a vehicle: Car 3's sheet says so rather than loading forever.
        FromStart.tap(admin, "Truck 2")
        FromStart.tap(admin, "Car 3")
        FromStart.tap(admin, "Assign driver")
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "No drivers") && !FromStart.shows(admin, "Loading"))
    }

    @Test
    fun aLastUpdateTwentyMinutesAgoJustPastMidnightReadsTwentyMinutes() {
        val saved = TimeZone.getDefault()
        try {
            // A zone where it is 00:10 now, so twenty minutes ago was 23:50 of the day before.
            val now = System.currentTimeMillis()
            var offset = (10 - ((now / 60_000) % (24 * 60)).toInt()).mod(24 * 60)
            if (offset > 12 * 60) offset -= 24 * 60
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", if (offset < 0) "-" else "+", Math.abs(offset) / 60, Math.abs(offset) % 60)))
            assertEquals(RelativeTimeText.Minutes(20), RelativeTimeFormatter.getRelativeTime(Date(now - 20 * 60_000L)))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    private fun tabs(admin: android.app.Activity): List<String> {
        val tabs = admin.requireViewById<TabLayout>(R.id.details_tab_layout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }
}
