package tires

import com.google.android.material.navigation.NavigationBarView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.FleetServer
import testserver.FromStart

/**
 * Job 45 from the app's start. Parked: tapping "Tire scan" on the admin's services tab does not
 * navigate yet (ServicesViewModel waits for the admin fleet state's first success).
 */
@RunWith(RobolectricTestRunner::class)
class TiresAdminFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() = FleetServer.stop()

    @Test
    fun job45_adminChoosesAVehicleOfTheFleet() {
        // Signing in, the launch gate opens the admin home.
        val admin = FromStart.signIn("admin@fleet.test", "Admin123!")
        admin.requireViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.item_services
        FromStart.idle(2_000)
        FromStart.tap(admin, admin.getString(R.string.tpms), 5_000)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Van 1") && FromStart.shows(admin, "Truck 2"))
    }
}
