package alerts

import com.google.android.material.navigation.NavigationView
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

/** The alerts inbox (job 35) from the app's start: the admin signs in and opens "Alerts" in the drawer. */
@RunWith(RobolectricTestRunner::class)
class AlertsFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() {
        FleetServer.stop()
        stopKoin()
    }

    @Test
    fun job35_drawerAlertsListsTheFleetsAlerts() {
        val admin = FromStart.adminHome()
        admin.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nmd_alerts, 0)
        FromStart.idle(3_000)
        assertEquals(R.id.nmd_alerts, FromStart.nav(admin).currentDestination?.id)
        // Each seed alert of the fleet is a row titled with its timeline name.
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Low fuel") && FromStart.shows(admin, "Speeding"))
    }
}
