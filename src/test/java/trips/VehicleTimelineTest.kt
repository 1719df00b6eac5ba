package trips

import com.google.android.material.tabs.TabLayout
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.feature.admin.trip.view.details.vehicle.VehicleTripDetailsFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.state.LoadState
import io.moj.mobile.android.fleet.feature.admin.timeline.domain.AdminVehicleTimelineInteractor
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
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
 * A vehicle's trips, from the app's start: the admin signs in, opens the Vehicles tab, taps
 * Van 1 and its Trips tab; Van 1's trip (moved to today) is listed with its driver, and tapping it
 * opens the trip's details.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleTimelineTest {
    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun theAdminSeesAVehiclesTripsOnItsTripsTabAndOpensOne() {
        FromStart.startServerWithTripToday()

        val admin = FromStart.adminHome()
        FromStart.openVehicle(admin, "Van 1")
        admin.requireViewById<TabLayout>(R.id.details_tab_layout).getTabAt(1)!!.select()
        FromStart.idle(4_000)

        val lines = StartApp.screenLines(admin).toString()
        assertTrue(lines, FromStart.shows(admin, "800 Robson St, Vancouver, BC") && FromStart.shows(admin, "Completed"))

        FromStart.tap(admin, "800 Robson St, Vancouver, BC")
        assertTrue(FromStart.shown(admin).javaClass.name, FromStart.shown(admin) is VehicleTripDetailsFragment)
        assertTrue(FromStart.shows(admin, "Driver: Dana Driver") && FromStart.shows(admin, "2400 Cambie St, Vancouver, BC"))
    }

    /** The vehicle's trips are read page by page until a short page; a range without trips is Idle. */
    @Test
    fun allPagesOfTheVehiclesTripsAreReadAndAnEmptyRangeIsIdle() {
        FromStart.startServer()
        FromStart.adminHome()
        val koin = GlobalContext.get()
        val interactor = AdminVehicleTimelineInteractor("fleet-1", "fv-1", koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), pageSize = 1)
        val trips = runBlocking { interactor.getTrips("2026-12-01T00:00:00Z", "2026-12-31T00:00:00Z") }
        // Van 1 has three trips in the seed, one still running; all come back, each under the vehicle's name.
        assertEquals(listOf("trip-3", "trip-2", "trip-1"), (trips as LoadState.Success).value.map { it.id }.sortedDescending())
        assertTrue(trips.value.all { it.vehicleName == "Van 1" })
        assertEquals(LoadState.Idle, runBlocking { interactor.getTrips("2025-01-01T00:00:00Z", "2025-01-31T00:00:00Z") })
    }
}
