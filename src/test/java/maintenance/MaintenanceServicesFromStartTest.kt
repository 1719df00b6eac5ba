package maintenance

import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.FleetServer
import testserver.FromStart

/** The admin picks a vehicle under Services, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceServicesFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() {
        FleetServer.stop()
        stopKoin()
    }

    @Test
    fun servicesMaintenanceListsTheFleetsVehicles() {
        val admin = FromStart.adminHome()
        FromStart.openTab(admin, R.id.item_services)
        FromStart.tap(admin, admin.getString(R.string.services_maintenance), 3_000)
        FromStart.waitFor(admin, "Truck 2")
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Truck 2") && FromStart.shows(admin, "Car 3"))
        // Picking a vehicle opens its maintenance.
        FromStart.tap(admin, "Truck 2", 3_000)
        assertEquals(R.id.maintenance_vehicle_details_dest, FromStart.nav(admin).currentDestination?.id)
        // Truck 2 has no receipts: its Receipts tab shows the empty hint (whose bold part must lie in its text).
        FromStart.tap(admin, "Receipts")
        FromStart.waitFor(admin, "No receipts yet")
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "No receipts yet"))
    }
}
