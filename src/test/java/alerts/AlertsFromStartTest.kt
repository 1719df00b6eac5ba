package alerts

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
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

/** The alerts inbox (35), its filter (36), notification settings (37) and an alert's details (38) from the app's start: the admin signs in and opens "Alerts" in the drawer. */
@RunWith(RobolectricTestRunner::class)
class AlertsFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() {
        FleetServer.stop()
        stopKoin()
    }

    private fun openInbox(): FragmentActivity = FromStart.adminHome().also { admin ->
        admin.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nmd_alerts, 0)
        FromStart.idle(3_000)
    }

    @Test
    fun job35_drawerAlertsListsTheFleetsAlerts() {
        val admin = openInbox()
        assertEquals(R.id.nmd_alerts, FromStart.nav(admin).currentDestination?.id)
        // Each seed alert of the fleet is a row titled with its timeline name.
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Low fuel") && FromStart.shows(admin, "Speeding"))
    }

    @Test
    fun job38_tappingAnInboxRowShowsTheAlertsDetails() {
        val admin = openInbox()
        // One row of each type the seed holds; the Compose body shows the alert's summary (and the low-fuel alert its vehicle's plate).
        for ((row, body) in listOf("Low fuel" to "Fuel level is at 23%", "Check engine" to "P0420 Catalyst system efficiency below threshold",
            "Speeding" to "Van 1 was driving at 44", "Entered Depot" to "Van 1 entered Depot")) {
            FromStart.tap(admin, row, 3_000)
            assertEquals(R.id.alert_details_dest, FromStart.nav(admin).currentDestination?.id)
            val texts = FromStart.composeTexts(admin.window.decorView)
            assertTrue(texts.toString(), "Harbour Deliveries" in texts && texts.any { body in it })
            if (row == "Low fuel") assertTrue(texts.toString(), "Vehicle condition" in texts && "FLT-202" in texts)
            admin.onBackPressed()
            FromStart.idle(1_000)
        }
    }

    @Test
    fun job36_37_filterIconOpensTheFilterWhoseLinkOpensTheAlertSettings() {
        val admin = openInbox()
        admin.requireViewById<View>(R.id.filter).performClick()
        FromStart.idle(2_000)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        fun find(view: View): TextView? = (view as? TextView)?.takeIf { "Update alert settings" in it.text }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val link = find(sheet)!!
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        FromStart.idle(3_000)
        assertEquals(R.id.alert_preferences_dest, FromStart.nav(admin).currentDestination?.id)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Alert settings"))
    }
}
