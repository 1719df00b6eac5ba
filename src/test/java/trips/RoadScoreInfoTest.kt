package trips

import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.driver.home.DriverHomeFragment
import io.moj.mobile.android.fleet.feature.shared.roadscoreCalculation.view.RoadScoreCalculationFragment
import io.moj.mobile.android.fleet.view.widget.CircleProgressView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.FleetServer
import testserver.FromStart

/**
 * The road score's info screen, from the app's start: the driver signs in and the driver
 * graph opens the screen (no code navigates to it); the ring reads "Calculating" and is disabled,
 * and the toolbar's back button returns to the driver home.
 */
@RunWith(RobolectricTestRunner::class)
class RoadScoreInfoTest {
    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun theRoadScoreInfoShowsTheScoreBeingCalculatedAndGoesBack() {
        FromStart.startServer()
        val driver = FromStart.driverHome()
        FromStart.nav(driver).navigate(R.id.road_score_calculation_dest)
        FromStart.idle(1_000)

        assertTrue(FromStart.shown(driver) is RoadScoreCalculationFragment)
        assertTrue(FromStart.shows(driver, "Your road score is being calculated"))
        assertFalse(driver.requireViewById<CircleProgressView>(R.id.progress).isEnabled)

        FromStart.tap(driver, "Back")
        assertTrue(FromStart.shown(driver).javaClass.name, FromStart.shown(driver) is DriverHomeFragment)
    }
}
