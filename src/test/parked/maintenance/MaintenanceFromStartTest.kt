package maintenance

import android.net.Uri
import com.google.android.material.navigation.NavigationBarView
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

/**
 * Maintenance from the app's start: the admin picks a vehicle under Services (job 39) and a
 * maintenance link opens one vehicle's maintenance (job 44).
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() {
        FleetServer.stop()
        stopKoin()
    }

    @Test
    fun job39_servicesMaintenanceListsTheFleetsVehicles() {
        val admin = FromStart.adminHome()
        admin.requireViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.item_services
        FromStart.idle(2_000)
        FromStart.tap(admin, admin.getString(R.string.services_maintenance), 3_000)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Van 1") && FromStart.shows(admin, "Truck 2"))
    }

    @Test
    fun job44_maintenanceLinkOpensTheVehiclesMaintenance() {
        val admin = FromStart.adminHome()
        FromStart.nav(admin).navigate(Uri.parse("fleet://maintenance/fleet-1/fv-1?vehicleName=Van%201"))
        FromStart.idle(3_000)
        // The link screen forwards to the vehicle's maintenance once it has loaded the vehicle.
        assertEquals(R.id.maintenance_vehicle_details_dest, FromStart.nav(admin).currentDestination?.id)
    }
}
