/*
 * Drives the signed-in app on Robolectric from its start screen, and each test reaches its screen
 * the way a user would: through the bottom tabs, the navigation drawer's menu, taps on visible
 * text, or dialogs. setUp calls FromStart.startServer before each test, and tearDown stops
 * FleetServer and Koin after it. The private helpers share that flow: admin() signs in, drawer()
 * and services() navigate and let the looper run, and fragments() finds dialogs nested under child
 * fragment managers. Two tests edit the seed JSON and start FleetServer with it themselves before
 * signing in.
 */
package profilejobs

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.view.SignInActivity
import io.moj.mobile.android.fleet.feature.shared.profile.view.MeasurementDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.FleetServer
import testserver.FromStart
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Services lists, profile, measurement units, about and sign-out,
 * each from the app's start as its user reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFromStartTest {
    @Before
    fun setUp() = FromStart.startServer()

    @After
    fun tearDown() {
        FleetServer.stop()
        // stopKoin clears the global Koin context, so the next test's app start can start Koin
        // again instead of finding it already running.
        stopKoin()
    }

    /** The seed's admin, signed in; a paid fleet with devices goes on past the launch gate to the home. */
    private fun admin() = FromStart.signIn("admin@fleet.test", "Admin123!")

    /**
     * Walks the fragment tree depth first. Each fragment is listed before the fragments of its own
     * child manager, so dialogs hosted below the nav host are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Fires the drawer menu item as if it had been tapped, without opening the drawer. It then
     * lets FromStart.idle run so the navigation can settle.
     */
    private fun drawer(admin: FragmentActivity, item: Int) {
        admin.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(item, 0)
        FromStart.idle(3_000)
    }

    /**
     * Opens the bottom tab and returns the screen's text lines. Some tests call it only to switch
     * tabs and ignore the result.
     */
    private fun services(activity: FragmentActivity, item: Int): List<String> {
        FromStart.openTab(activity, item)
        return StartApp.screenLines(activity)
    }

    @Test
    fun adminServicesOfferTireScanAndMaintenance() {
        val admin = admin()
        // The lines are joined into one string, so the checks below are substring matches and the
        // same string serves as the failure message.
        val lines = services(admin, R.id.item_services).toString()
        assertTrue(lines, admin.getString(R.string.tpms) in lines && admin.getString(R.string.services_maintenance) in lines)
    }

    @Test
    fun driverServicesOfferTireScanOnly() {
        // The driver's services sit under R.id.item_driver_services, a different tab id from the
        // admin's item_services.
        val driver = FromStart.signIn("driver@fleet.test", "Driver123!")
        val lines = services(driver, R.id.item_driver_services).toString()
        assertTrue(lines, driver.getString(R.string.tpms) in lines)
        assertFalse(lines, driver.getString(R.string.services_maintenance) in lines)
    }

    @Test
    fun drawerProfileShowsTheSignedInAdmin() {
        val admin = admin()
        drawer(admin, R.id.admin_profile_dest)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "admin@fleet.test"))
    }

    @Test
    fun driverDrawerProfileShowsTheDriverAndSavesAnEditedFirstName() {
        val driver = FromStart.signIn("driver@fleet.test", "Driver123!")
        drawer(driver, R.id.driver_profile_dest)
        // The profile's own rows (the driver home shows "Dana Driver").
        val lines = StartApp.screenLines(driver)
        // Membership is tested in the list of lines, so each string must equal a whole line, not
        // just be part of one.
        assertTrue(lines.toString(), "text: Dana" in lines && "text: driver@fleet.test" in lines)
        driver.requireViewById<View>(R.id.edit_button).performClick()
        FromStart.idle(1_000)
        // second_edit_text is the field whose new value is read back from the server as firstName
        // below.
        driver.requireViewById<EditText>(R.id.second_edit_text).setText("Dina")
        driver.requireViewById<View>(R.id.save_button).performClick()
        FromStart.idle(3_000)
        // Reads the saved record straight from FleetServer. single fails unless exactly one driver
        // has the id driver-1.
        assertEquals("Dina", FleetServer.records("drivers").single { it.get("id").asString == "driver-1" }.get("firstName").asString)
    }

    @Test
    fun aDriverWithoutAPhoneOpensTheEditFormUnchangedAndCanSaveANewFirstName() {
        // The seed is read from stubs/server/seed.json relative to the working directory. The
        // first driver loses its phone and the second user loses its phoneNumbers.
        val seed = org.json.JSONObject(java.io.File("stubs/server/seed.json").readText())
        seed.getJSONArray("drivers").getJSONObject(0).remove("phone")
        seed.getJSONArray("users").getJSONObject(1).remove("phoneNumbers")
        // FleetServer is started with the edited seed on the port parsed from the api_url_ci
        // string, before any sign-in happens.
        FleetServer.start(seed.toString(), java.net.URI.create(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.api_url_ci)).port)
        FleetServer.setAccountStanding("fleet-1", "Good")
        val driver = FromStart.signIn("driver@fleet.test", "Driver123!")
        drawer(driver, R.id.driver_profile_dest)
        driver.requireViewById<View>(R.id.edit_button).performClick()
        FromStart.idle(1_000)
        // Nothing edited yet, so there is nothing to save.
        assertFalse(driver.requireViewById<View>(R.id.save_button).isEnabled)
        // The empty phone field stays valid while the first name changes.
        driver.requireViewById<EditText>(R.id.second_edit_text).setText("Dina")
        assertTrue(driver.requireViewById<View>(R.id.save_button).isEnabled)
    }

    @Test
    fun choosingMetricIsStoredAndTheCurrentChoiceCannotBeConfirmed() {
        val admin = admin()
        drawer(admin, R.id.admin_profile_dest)
        // The measurement dialog is reached by clicking the country_text row.
        admin.requireViewById<View>(R.id.country_text).performClick()
        FromStart.idle(1_000)
        // The dialog fragment is searched in the whole fragment tree, and single fails if it did
        // not open or opened twice.
        val dialog = fragments(admin.supportFragmentManager).filterIsInstance<MeasurementDialogFragment>().single().requireDialog()
        // Imperial is the stored default, so confirming it again is not offered.
        assertFalse(dialog.requireViewById<View>(R.id.confirm_button).isEnabled)
        dialog.requireViewById<View>(R.id.option_metric).performClick()
        dialog.requireViewById<View>(R.id.confirm_button).performClick()
        FromStart.idle(1_000)
        // The choice is checked in the stored preference rather than on screen.
        assertEquals("metric", AppPreferences.MEASURING_SYSTEM.getValue(admin))
    }

    @Test
    fun drawerAboutShowsTheVersion() {
        val admin = admin()
        drawer(admin, R.id.admin_about_dest)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "2.2.1.1"))
        // The seed's admin owns the account: the privacy center's dialog says so.
        FromStart.tap(admin, admin.getString(R.string.about_privacy_center), 3_000)
        // The alert's text is read from the platform's android.R.id.message view of the most
        // recent dialog.
        assertEquals(admin.getString(R.string.privacy_center_owner),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun signingOutOpensTheSignInScreen() {
        val admin = admin()
        // action_button asks for confirmation first, and the positive button of that alert
        // confirms the sign-out.
        admin.requireViewById<View>(R.id.action_button).performClick()
        FromStart.idle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        FromStart.idle(3_000)
        // nextStartedActivity is the next intent the admin's activity started, and it is compared
        // by class name.
        assertEquals(SignInActivity::class.java.name, shadowOf(admin).nextStartedActivity?.component?.className)
    }
    @Test
    fun aFleetWithTenTripsIsAskedToRateTheAppBackOnTheDashboard() {
        // The seed with six more trips of the admin's fleet: ten in all, the prompt's minimum.
        val seed = org.json.JSONObject(java.io.File("stubs/server/seed.json").readText())
        val trips = seed.getJSONArray("trips")
        // Each copy re-parses trip 3's JSON, so it is an independent object, and then gets its own
        // id, trip-x0 through trip-x5. JSONObject.put returns the object, so the renamed copy is
        // what is appended.
        repeat(6) { trips.put(org.json.JSONObject(trips.getJSONObject(3).toString()).put("id", "trip-x$it")) }
        FleetServer.start(seed.toString(), java.net.URI.create(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.api_url_ci)).port)
        FleetServer.setAccountStanding("fleet-1", "Good")
        val admin = admin()
        // A driver's timeline counts the account's trips; the dashboard then asks for a rating when it starts again.
        services(admin, R.id.item_drivers)
        FromStart.tap(admin, "Sam Lee", 3_000)
        FromStart.tap(admin, "Timeline", 3_000)
        // Back leaves the timeline before the dashboard tab is opened again.
        admin.onBackPressed()
        services(admin, R.id.item_dashboard)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, admin.getString(R.string.leave_rating_on_play_store)))
    }
    @Test
    fun theWebPageScreenLoadsItsUrlUnderItsTitle() {
        // No code or graph routes to WebViewFragment (About's links open custom tabs), so the test shows it in the admin's activity with its two arguments.
        val admin = admin()
        val url = admin.getString(R.string.api_url_ci) + "/terms"
        // commitNow puts the fragment into nav_host_container synchronously, replacing what the
        // nav host shows, before the looper is idled.
        admin.supportFragmentManager.beginTransaction().replace(R.id.nav_host_container, io.moj.mobile.android.fleet.view.WebViewFragment().apply {
            arguments = android.os.Bundle().apply { putString("urlPath", url); putString("title", "Terms of Service") }
        }).commitNow()
        FromStart.idle(500)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Terms of Service"))
        // The shadow WebView records the last URL passed to it, so this checks that the url
        // argument reached the view unchanged.
        assertEquals(url, shadowOf(admin.requireViewById<android.webkit.WebView>(R.id.webContent)).lastLoadedUrl)
    }
}
