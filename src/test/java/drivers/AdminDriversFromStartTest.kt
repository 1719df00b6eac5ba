/*
 * Drives the app under Robolectric from launch to the admin home's Drivers tab, then checks the
 * driver list, pull-to-refresh, a driver's details, unassigning a vehicle, resending an invite and
 * assigning a vehicle. Each test starts with driversTab, acts through the FromStart helpers (tap,
 * idle, shows), and then checks two things. It reads the screen through StartApp.screenLines and
 * reads the server's state by calling its REST API as the admin through admin() and driver(). The
 * tests share no state: each one gets a server started in @Before and stopped in @After.
 */
package drivers

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import testserver.FromStart.idle
import testserver.FromStart.nav
import testserver.TestServer

/**
 * The admin's drivers from the app's start: sign in as the seed's admin, the Drivers
 * tab of the admin home (Dana Driver drives Van 1; Sam Lee, invited, has no vehicle), a driver's details.
 */
@RunWith(RobolectricTestRunner::class)
class AdminDriversFromStartTest {
    /**
     * Trailing slashes are trimmed so that paths built as "$url/fleets/..." contain a single
     * slash; for example, "x/" becomes "x".
     */
    private val url get() = RuntimeEnvironment.getApplication().getString(R.string.api_url_ci).trimEnd('/')

    /**
     * Every test relies on the seed as it begins (Dana on Van 1, Sam with no vehicle), and some
     * tests change it, so the server is started before each test and stopped after it.
     */
    @Before
    fun startServer() = FromStart.startServer()

    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun theTabListsTheFleetsDriversAndPullingReloadsThem() {
        // driversTab signs in as the admin and opens the Drivers tab; later calls read the screen
        // of the activity it returns.
        val admin = driversTab()
        val lines = StartApp.screenLines(admin).toString()
        // Every one of the four strings must appear; "Assign vehicle" is expected on Sam's row
        // because he has no vehicle. The screen lines are passed as the assertion message so that
        // a failure shows what was on screen.
        assertTrue(lines, listOf("Dana Driver", "Van 1", "Sam Lee", "Assign vehicle").all { it in lines })
        // A driver list built for fleet-1 must not show data from another fleet.
        assertFalse(lines, "Other Fleet" in lines)

        // Truck 2 is given to Sam elsewhere; pulling the list down shows it on his row.
        admin(Request.Builder().url("$url/fleets/fleet-1/drivers/driver-2/assignments/fv-2").post("{}".toRequestBody("application/json".toMediaType())))
        // SwipeRefreshLayout has no public getter for its listener, so its private mListener field
        // is read by reflection and onRefresh is called directly, just as a pull gesture would.
        // This runs after the server-side assignment made just above.
        val refresh = admin.requireViewById<SwipeRefreshLayout>(R.id.drivers_refresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The reload is asynchronous, so the wait comes before the asserts.
        idle(3_000)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Truck 2"))
        // The spinner must be cleared once the reload ends, not left running.
        assertFalse(refresh.isRefreshing)
    }

    /**
     * Tapping a row must open the details destination filled from that driver's record.
     */
    @Test
    fun aDriverOpensWithNameFleetAndTabs() {
        val admin = driversTab()
        FromStart.tap(admin, "Sam Lee")
        // This checks the navigation controller's current destination, not only what is visible on
        // screen.
        assertEquals(R.id.driver_details_dest, nav(admin).currentDestination?.id)
        assertEquals("Sam Lee", text(admin, R.id.details_subtitle_text))
        assertEquals("Harbour Deliveries", text(admin, R.id.toolbar_subtitle_text))
        val tabs = admin.requireViewById<TabLayout>(R.id.details_tab_layout)
        // Both tabs must be present in this exact order: the tab titles are read by index from 0
        // to tabCount - 1.
        assertEquals(listOf("Overview", "Timeline"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("sam.lee@fleet.test", text(admin, R.id.overview_email_view))
        assertEquals("+15550100003", text(admin, R.id.overview_phone_view))
    }

    /**
     * Tapping the address line opens a confirmation, and only its positive button sends the
     * unassignment.
     */
    @Test
    fun theAdminUnassignsADriversVehicleAfterConfirming() {
        val admin = driversTab()
        FromStart.tap(admin, "Dana Driver")
        // The footer shows the driver's current vehicle before any change.
        assertEquals("Van 1", text(admin, R.id.overview_footer_view))
        admin.requireViewById<View>(R.id.overview_address_view).performClick()
        // The confirmation is taken as the latest AlertDialog shown, and its positive button is
        // pressed.
        idle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(3_000)
        // The success title must appear on screen, and the server's record of driver-1 must also
        // lose its vehicle.
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, admin.getString(R.string.unassign_vehicle_success_title)))
        assertTrue(driver("driver-1").isNull("currentFleetVehicle"))
    }

    /**
     * The email is validated as it is typed: an invalid address disables Invite and shows an
     * error, and a valid one sends the invite with that address.
     */
    @Test
    fun anInviteWithABadEmailWaitsThenGoesOutWithTheCorrectedOne() {
        val admin = driversTab()
        FromStart.tap(admin, "Sam Lee")
        FromStart.tap(admin, admin.getString(R.string.resend_invitation_button_label))
        // The resend sheet is the latest dialog, so its views are looked up in that dialog and not
        // in the activity.
        val sheet = ShadowDialog.getLatestDialog()
        val email = sheet.requireViewById<EditText>(R.id.email_edit_text)
        val invite = sheet.requireViewById<View>(R.id.invite_button)
        // "sam.lee@" has no domain, so the address is expected to be rejected.
        email.setText("sam.lee@")
        idle(300)
        // "button: Invite (disabled)" is how screenLines renders a disabled button.
        assertTrue(StartApp.screenLines(admin).toString(), "button: Invite (disabled)" in StartApp.screenLines(admin))
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, admin.getString(R.string.please_enter_a_valid_email)))

        email.setText("samuel@fleet.test")
        idle(300)
        invite.performClick()
        idle(3_000)
        // The server record must now hold the corrected email, keep the phone as the server stores
        // it, and have its invitation status set to "Sent".
        val sam = driver("driver-2")
        assertEquals("samuel@fleet.test", sam.getString("email"))
        assertEquals("15550100003", sam.getString("phone"))
        assertEquals("Sent", sam.getString("invitationStatus"))
    }

    /**
     * The picker sheet lists vehicles, tapping a row asks for confirmation, and only the confirm
     * button writes the assignment to the server.
     */
    @Test
    fun theAdminPicksAVehicleForADriverAndConfirms() {
        val admin = driversTab()
        FromStart.tap(admin, "Sam Lee")
        // The vehicle list is loaded from the server when the picker opens, so this tap waits
        // longer than the others.
        FromStart.tap(admin, admin.getString(R.string.add_your_service_vehicle), 3_000)
        val picker = ShadowDialog.getLatestDialog()
        // The first RecyclerView in the picker's view tree is taken as the vehicle list.
        val list = findAll(picker.window!!.decorView).filterIsInstance<RecyclerView>().first()
        // The sheet is titled with the driver's name.
        val texts = findAll(picker.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "Sam Lee" in texts)
        // startsWith is used because a row's text may carry more than the vehicle's name.
        val truck = findAll(list).filterIsInstance<TextView>().first { it.text.startsWith("Truck 2") }
        // From the "Truck 2" text, this walks up the parents to the view whose parent is the list
        // (the row itself) and clicks that row instead of the inner text.
        generateSequence(truck as View) { it.parent as? View }.first { it.parent === list }.performClick()
        idle(2_000)
        // After the row is picked, a confirmation with an Assign button must be showing.
        assertTrue(StartApp.screenLines(admin).toString(), "button: Assign" in StartApp.screenLines(admin))
        // The confirmation is a new dialog, so the latest dialog is fetched again instead of
        // reusing the picker.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.confirm_assign_vehicle_confirm_button).performClick()
        idle(3_000)
        assertEquals("fv-2", driver("driver-2").getString("currentFleetVehicle"))
    }

    // --- the path from the start ---

    private fun driversTab(): FragmentActivity = FromStart.adminHome().also {
        // Opening the tab happens inside also, so the caller gets the admin home activity with the
        // Drivers tab already selected.
        FromStart.openTab(it, R.id.item_drivers)
    }

    /** A driver of fleet-1 as the server stand-in now holds it. */
    private fun driver(id: String): JSONObject = JSONObject(admin(Request.Builder().url("$url/fleets/fleet-1/drivers/$id")))

    /**
     * Each call signs in again as the seed's admin and returns the response body as text; use
     * closes the response, and !! fails the test if there is no body. The same helper sends the
     * POST that changes data and the GETs that read it.
     */
    private fun admin(request: Request.Builder): String =
        TestServer.signedInHttp(url, "admin@fleet.test", "Admin123!").newCall(request.build()).execute().use { it.body!!.string() }

    /**
     * requireViewById throws if the id is not in the activity's layout, so a missing view fails
     * the test right away.
     */
    private fun text(activity: Activity, id: Int): String = activity.requireViewById<TextView>(id).text.toString()

    /**
     * Collects the view and, if it is a ViewGroup, all of its descendants, in depth-first
     * pre-order. For example, a layout holding two TextViews gives [layout, first, second].
     */
    private fun findAll(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it)) } } ?: emptyList())
}
