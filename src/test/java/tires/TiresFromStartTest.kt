/*
 * Follows a driver's path into the tire check from the app's start, with the test server started
 * in setUp and stopped in tearDown. With the default seed, the driver's vehicle leads to the tire
 * selector. The second test restarts the server on a seed where the first driver and the first
 * vehicle are no longer linked, and expects the unavailable screen instead. Both tests judge the
 * result by searching the whole fragment tree, nested children included.
 */
package tires

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.driver.services.calravio.selector.checker.DriverCalraVioUnavailableFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container.TireSelectorContainerFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import server.FleetServer
import testserver.FromStart
import java.io.File

/** Starting a tire check from the app's start as a driver with a vehicle, or without one (the admin's start is in TiresAdminFromStartTest). */
@RunWith(RobolectricTestRunner::class)
class TiresFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() = FleetServer.stop()

    /**
     * Each fragment comes first, then its children, recursively, so fragments nested in hosts are
     * searched too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun driverWithAVehicleGoesOnToTheTireDiagram() {
        val driver = FromStart.signIn("driver@fleet.test", "Driver123!")
        FromStart.openTab(driver, R.id.item_driver_services)
        FromStart.tap(driver, driver.getString(R.string.tpms), 5_000)
        assertTrue(fragments(driver.supportFragmentManager).any { it is TireSelectorContainerFragment })
    }

    @Test
    fun driverWithNoVehicleIsToldTheTireCheckIsUnavailable() {
        // The server that setUp started runs the default seed, so it is stopped before being
        // restarted on the edited one; tearDown then stops the restarted server.
        FleetServer.stop()
        val seed = JSONObject(File("stubs/server/seed.json").readText())
        // The link is cleared on both sides, the driver's current vehicle here and the vehicle's
        // driver below, so the seed holds no link either way.
        seed.getJSONArray("drivers").getJSONObject(0).put("currentFleetVehicle", JSONObject.NULL)
        seed.getJSONArray("vehicles").getJSONObject(0).put("driverId", JSONObject.NULL)
        // The edited seed is passed as JSON text.
        FromStart.startServer(seed.toString())
        val driver = FromStart.signIn("driver@fleet.test", "Driver123!")
        FromStart.openTab(driver, R.id.item_driver_services)
        FromStart.tap(driver, driver.getString(R.string.tpms), 5_000)
        assertTrue(fragments(driver.supportFragmentManager).any { it is DriverCalraVioUnavailableFragment })
    }
}
