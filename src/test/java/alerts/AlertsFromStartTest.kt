package alerts

import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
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

/** The alerts inbox (35), its filter (36), notification settings (37, through the filter's "Update alert settings" link) and an alert's details (38) from the app's start: the admin signs in and opens "Alerts" in the drawer. */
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
    fun drawerAlertsListsTheFleetsAlerts() {
        val admin = openInbox()
        assertEquals(R.id.nmd_alerts, FromStart.nav(admin).currentDestination?.id)
        // Each seed alert of the fleet is a row titled with its timeline name.
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Low fuel") && FromStart.shows(admin, "Speeding"))
    }

    @Test
    fun tappingAnInboxRowShowsTheAlertsDetails() {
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
    fun tickedTypesAreTheOnlyOnesTheInboxShows() {
        val admin = openInbox()
        FromStart.tap(admin, "Filter")
        // No type ticked shows them all, and Save stays disabled until a type changes; "Fuel" is the fuel row's checkbox.
        assertTrue(StartApp.screenLines(admin).toString(), "button: Save (disabled)" in StartApp.screenLines(admin))
        FromStart.tap(admin, "Fuel")
        FromStart.tap(admin, "Speed")
        FromStart.tap(admin, "Save", 3_000)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Low fuel") && FromStart.shows(admin, "Speeding") &&
            !FromStart.shows(admin, "Check engine") && !FromStart.shows(admin, "Entered Depot"))
    }

    @Test
    fun turningOffAnAlertTypeAndSavingStoresItOnTheServer() {
        val admin = openInbox()
        FromStart.tap(admin, "Filter")
        FromStart.tap(admin, "Update alert settings", 3_000)
        assertEquals(R.id.alert_preferences_dest, FromStart.nav(admin).currentDestination?.id)
        // Nothing changed yet, so Save is disabled; unticking "Speed" enables it.
        assertTrue(StartApp.screenLines(admin).toString(), "button: Save (disabled)" in StartApp.screenLines(admin))
        FromStart.tap(admin, "Speed")
        FromStart.tap(admin, "Save", 3_000)
        assertTrue(FleetServer.records("alertSettings").toString(), FleetServer.records("alertSettings").any { it.get("enableSpeedActivity")?.asBoolean == false })
        // Back in the inbox, the filter greys out the type turned off (its checkbox and label).
        FromStart.tap(admin, "OK")
        admin.onBackPressed()
        FromStart.tap(admin, "Filter")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(!sheet.requireViewById<TextView>(R.id.fifth_checkbox).isEnabled && !sheet.requireViewById<TextView>(R.id.fourth_checkbox_label).isEnabled &&
            sheet.requireViewById<TextView>(R.id.filter_divider_3).isEnabled)
    }
}
