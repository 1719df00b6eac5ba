/*
 * Drives the app under Robolectric from launch to the driver home, signed in as the seed's driver,
 * and checks the overview tab, giving back the vehicle, cancelling that confirmation, and picking
 * a new vehicle. Each test starts from signInAsDriver, acts on views and dialogs, waits with idle,
 * and then compares the screen with the profile the server returns from myProfile. The overview
 * only shows server changes after its periodic reload, so tests that change the assignment call
 * untilTheProfileIsPolled before reading the footer. A server is started before each test and
 * stopped after it, so each test begins from the seed.
 */
package drivers

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.FleetServer
import testserver.FromStart
import testserver.TestServer

/**
 * The driver's own screens from the app's start: the launcher, signing in as the seed's driver
 * (Dana Driver of fleet-1, driving Van 1) against the server stand-in, then the driver home.
 */
@RunWith(RobolectricTestRunner::class)
class DriverHomeJobsTest {
    /**
     * Trailing slashes are trimmed so that "$url/fleets/..." contains a single slash.
     */
    private val url get() = RuntimeEnvironment.getApplication().getString(R.string.api_url_ci).trimEnd('/')

    /**
     * Each test changes or relies on Dana's assignment to Van 1, so every test gets its own
     * server.
     */
    @Before
    fun startServer() = FromStart.startServer()

    @After
    fun stopServer() = FleetServer.stop()

    /**
     * The bottom navigation must start on the overview item, and the screen must list both the
     * activity and services menu labels.
     */
    @Test
    fun driverHomeOpensOnTheOverviewTab() {
        val driver = signInAsDriver()
        assertEquals(R.id.item_driver_overview, driver.requireViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId)
        val lines = StartApp.screenLines(driver).toString()
        assertTrue(lines, driver.getString(R.string.menuHomeActivity) in lines && driver.getString(R.string.menuHomeServices) in lines)
    }

    /**
     * The overview fields come from the seed driver's profile: name, email and the vehicle's name
     * in the footer.
     */
    @Test
    fun overviewShowsTheDriversNameEmailAndVehicle() {
        val driver = signInAsDriver()
        assertEquals("Dana Driver", text(driver, R.id.overview_subtitle_view))
        assertEquals("driver@fleet.test", text(driver, R.id.overview_email_view))
        assertEquals("Van 1", text(driver, R.id.overview_footer_view))
    }

    /**
     * Tapping the address line opens a confirmation whose title is the driver's version of the
     * unassign prompt; confirming it clears the vehicle on the server and, after the next profile
     * reload, in the footer.
     */
    @Test
    fun givingBackTheVehicleAfterConfirmingLeavesTheDriverWithout() {
        val driver = signInAsDriver()
        driver.requireViewById<View>(R.id.overview_address_view).performClick()
        idle(500)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's texts are collected from its whole view tree so that the title can be found
        // wherever the dialog places it.
        val texts = findAll(confirm.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), driver.getString(R.string.unassign_confirm_title_driver) in texts)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(2_000)
        // The footer changes only once the overview reloads the profile, so the check waits past a
        // poll.
        untilTheProfileIsPolled()

        // This passes when currentFleetVehicle is missing or null, and fails only if it still
        // holds a value.
        assertFalse(myProfile().has("currentFleetVehicle") && !myProfile().isNull("currentFleetVehicle"))
        assertEquals(driver.getString(R.string.driver_details_overview_vehicle_service_empty_contents), text(driver, R.id.overview_footer_view))
    }

    /**
     * The negative button must dismiss the confirmation without sending anything, so the server
     * keeps fv-1.
     */
    @Test
    fun cancellingTheConfirmationKeepsTheVehicle() {
        val driver = signInAsDriver()
        driver.requireViewById<View>(R.id.overview_address_view).performClick()
        idle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(1_000)
        assertEquals("fv-1", myProfile().getString("currentFleetVehicle"))
    }

    /**
     * The driver first gives back Van 1 with the same steps as the test above, so that the footer
     * offers a pick; the rest then picks Truck 2 and confirms.
     */
    @Test
    fun aDriverWithoutAVehiclePicksOneAndConfirms() {
        val driver = signInAsDriver()
        driver.requireViewById<View>(R.id.overview_address_view).performClick()
        idle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(2_000)
        untilTheProfileIsPolled()

        // With no vehicle assigned, tapping the footer opens the vehicle picker, which loads its
        // list from the server.
        driver.requireViewById<View>(R.id.overview_footer_view).performClick()
        idle(3_000)
        val picker = latestDialog()
        // If no RecyclerView is found, the error names the dialog's class and lists its texts,
        // which shows what opened instead of the picker.
        val list = findAll(picker.window!!.decorView).filterIsInstance<RecyclerView>().firstOrNull()
            ?: error("no list in ${picker.javaClass.name}: ${findAll(picker.window!!.decorView).filterIsInstance<TextView>().map { it.text }}")
        val truck = findAll(list).filterIsInstance<TextView>().first { it.text.startsWith("Truck 2") }
        // The click goes to the list's direct child (the row) found by walking up the parents from
        // the "Truck 2" text.
        generateSequence(truck as View) { it.parent as? View }.first { it.parent === list }.performClick()
        idle(2_000)
        // The confirmation is a new dialog, so the latest dialog is fetched again.
        latestDialog().requireViewById<View>(R.id.confirm_assign_vehicle_confirm_button).performClick()
        idle(4_000)

        // The server must now record fv-2 as the driver's current vehicle.
        assertEquals("fv-2", myProfile().getString("currentFleetVehicle"))
    }

    // --- the path from the start ---

    private fun signInAsDriver(): FragmentActivity = FromStart.driverHome()

    /** The driver's profile as the server stand-in now holds it. */
    private fun myProfile(): JSONObject {
        // Each read signs in anew as the seed's driver.
        val http = TestServer.signedInHttp(url, "driver@fleet.test", "Driver123!")
        return http.newCall(Request.Builder().url("$url/fleets/drivers/me").build()).execute()
            .use { JSONObject(it.body!!.string()) }
    }

    /**
     * ShadowDialog tracks the most recently shown dialog; callers fetch it again after each step
     * because every step may open a new one.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * requireViewById throws if the id is missing, which fails the test at once.
     */
    private fun text(activity: FragmentActivity, id: Int): String =
        activity.requireViewById<TextView>(id).text.toString()

    /**
     * Returns the view and all its descendants in depth-first pre-order; a view that is not a
     * ViewGroup gives a list holding only itself.
     */
    private fun findAll(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it)) } } ?: emptyList())

    /**
     * This forwards to FromStart.idle so that the tests can call idle without the prefix.
     */
    private fun idle(millis: Long) = FromStart.idle(millis)

    /** The overview follows the driver's profile as the bound poll service reloads it, every 30 s. */
    private fun untilTheProfileIsPolled() {
        // Advancing the main looper by 30 s runs the work scheduled within that span, including
        // the next profile poll. The idle that follows gives the reload's result time to reach the
        // screen.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30))
        idle(3_000)
    }
}
