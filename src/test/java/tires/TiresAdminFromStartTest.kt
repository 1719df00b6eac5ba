/*
 * Follows the admin's path into the tire check through the app's screens, with the test server
 * started in setUp and stopped in tearDown. The test signs in, opens Services, taps the tire entry
 * and checks that two seeded vehicles are listed. It then taps one and expects the tire selector
 * container somewhere in the fragment tree.
 */
package tires

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.container.TireSelectorContainerFragment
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

/** From the app's start: the admin's Services > Tire scan lists the fleet's vehicles; one opens the tire diagram. */
@RunWith(RobolectricTestRunner::class)
class TiresAdminFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() = FleetServer.stop()

    @Test
    fun adminChoosesAVehicleOfTheFleet() {
        // Signing in, the launch gate opens the admin home.
        val admin = FromStart.signIn("admin@fleet.test", "Admin123!")
        FromStart.openTab(admin, R.id.item_services)
        FromStart.tap(admin, admin.getString(R.string.tpms), 5_000)
        // On failure, the message is the screen's text lines, which show what was listed instead.
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Van 1") && FromStart.shows(admin, "Truck 2"))
        FromStart.tap(admin, "Van 1", 3_000)
        assertTrue(fragments(admin.supportFragmentManager).any { it is TireSelectorContainerFragment })
    }

    /**
     * Depth-first: each fragment comes first, then the fragments of its child manager, so a
     * container nested in a host fragment is still found.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
