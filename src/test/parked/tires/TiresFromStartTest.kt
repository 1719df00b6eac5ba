package tires

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationBarView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container.TireSelectorContainerFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.FleetServer
import testserver.FromStart

/** Starting a tire check from the app's start, as the admin (job 45) and as a driver with a vehicle (job 46). */
@RunWith(RobolectricTestRunner::class)
class TiresFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() {
        FleetServer.stop()
        stopKoin()
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun openTireCheck(activity: FragmentActivity, servicesItem: Int) {
        activity.requireViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = servicesItem
        FromStart.idle(2_000)
        FromStart.tap(activity, activity.getString(R.string.tpms), 3_000)
    }

    @Test
    fun job45_adminChoosesAVehicleOfTheFleet() {
        val admin = FromStart.adminHome()
        openTireCheck(admin, R.id.item_services)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Van 1") && FromStart.shows(admin, "Truck 2"))
    }

    @Test
    fun job46_driverWithAVehicleGoesOnToTheTireDiagram() {
        val driver = FromStart.signIn("driver@fleet.test", "Driver123!")
        openTireCheck(driver, R.id.item_driver_services)
        assertTrue(fragments(driver.supportFragmentManager).any { it is TireSelectorContainerFragment })
    }
}
