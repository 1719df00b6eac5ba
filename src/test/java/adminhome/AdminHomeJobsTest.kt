/*
 * Drives the admin app end to end under Robolectric against a local FleetServer seeded from
 * stubs/server/seed.json, signing in through FromStart and checking what lands on screen. Each
 * test starts the server and the map renderer in the before step, signs in (most through home(),
 * which waits for the home destination), then acts through taps, navigation calls or direct
 * view-model calls and advances time with idle or settle before each assertion. Several tests edit
 * a copy of the seed JSON and restart the server with it, so the data they assert on is fixed at
 * that moment rather than by the checked-in seed. Map checks read the markers the
 * StandInMapRenderer last recorded.
 */
package adminhome

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.internal.StandInMapRenderer
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.admin.AdminActivity
import io.moj.mobile.android.fleet.feature.admin.AdminSessionViewModel
import io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector.FleetSelectorBottomSheetDialogFragment
import io.moj.mobile.android.fleet.view.SignInActivity
import app.navigation.directions.AdminHomeToShareLocationDateAction
import account.auth.TokenExpiryListener
import alerts.AlertsApiInteractor
import app.session2.SessionInfo
import app.session2.SessionRepository
import auth.AuthInteractor
import auth.Credentials
import coroutines.CoroutineContextProvider
import io.moj.java.sdk.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.FleetServer
import testserver.FromStart
import testserver.FromStart.idle
import testserver.FromStart.nav
import java.io.File
import java.lang.reflect.Proxy
import java.net.URI
import java.time.Duration
import java.time.Instant

/** Admin home jobs from the app's start: signing in as the seed's admin, then the screens as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class AdminHomeJobsTest {

    @Before
    fun startServer() {
        // Installed before the server starts and removed only after it stops, so the renderer
        // spans each test's whole run.
        StandInMapRenderer.install()
        FromStart.startServer()
    }

    @After
    fun stopServer() {
        FleetServer.stop()
        StandInMapRenderer.uninstall()
    }

    @Test
    fun theLaunchGateSignsAnUnpaidFleetOutAndTakesAPaidOneWithDevicesOnToTheHome() {
        // A "Canceled" standing is set before signing in, so the launch gate sees the unpaid fleet
        // on its first check.
        FleetServer.setAccountStanding("fleet-1", "Canceled")
        val unpaid = FromStart.signIn("admin@fleet.test", "Admin123!")
        // The message argument prints the screen's lines, so a failure shows what was shown
        // instead.
        assertTrue(StartApp.screenLines(unpaid).toString(), FromStart.shows(unpaid, "It's here"))
        FromStart.tap(unpaid, "CONTINUE")
        // Tapping CONTINUE is expected to start SignInActivity; a null next activity fails the
        // comparison rather than throwing.
        assertEquals(SignInActivity::class.java.name, shadowOf(unpaid).nextStartedActivity?.component?.className)

        // The second sign-in runs after the standing is "Good", so the same admin now passes the
        // gate.
        FleetServer.setAccountStanding("fleet-1", "Good")
        val admin = FromStart.signIn("admin@fleet.test", "Admin123!")
        idle(2_000)
        assertEquals(FromStart.composeTexts(admin.window.decorView).toString(), R.id.home, nav(admin).currentDestination?.id)
    }

    @Test
    fun firstRunShowsTheTutorialAndLeavingItMarksItSeen() {
        // FromStart.signIn marks the tutorial as seen; a first run signs in with it unseen.
        val start = StartApp.launch()
        // Set on the launched activity's context before sign-in, so the admin activity starts with
        // the tutorial unseen.
        AppPreferences.SKIP_TUTORIAL.setValue(start.get(), false)
        // StartApp.signIn gives the intent that opens the admin activity; a null intent fails the
        // test here.
        val intent = StartApp.signIn(start.get(), "admin@fleet.test", "Admin123!")!!
        val admin = Robolectric.buildActivity(AdminActivity::class.java, intent).setup().get()
        idle(5_000)
        assertEquals(R.id.tutorial_dest, nav(admin).currentDestination?.id)

        // Leaving it marks it seen; the seed's fleet has vehicles, so device onboarding is off and the fleet's home follows.
        admin.onBackPressed()
        idle(1_000)
        assertEquals(R.id.home, nav(admin).currentDestination?.id)
        assertTrue(AppPreferences.SKIP_TUTORIAL.getBooleanValue(admin, false))
    }

    @Test
    fun pickingAnotherFleetOfTheAdminMakesItTheCurrentFleet() {
        // The seed's admin, also given the second fleet.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        // Only the first admin gains the second fleet; every other part of the seed stays as
        // checked in.
        seed.getAsJsonArray("admins")[0].asJsonObject.add("fleetIds", JsonParser.parseString("[\"fleet-1\",\"fleet-2\"]"))
        val file = File.createTempFile("seed-two-fleets", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        // The port comes from the app's CI API URL, so the app's requests reach this server with
        // the edited seed.
        FleetServer.start(file.path, URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_url_ci)).port)
        // Both fleets get a good standing, so the launch gate passes whichever fleet is current.
        listOf("fleet-1", "fleet-2").forEach { FleetServer.setAccountStanding(it, "Good") }

        val admin = home()
        admin.requireViewById<View>(R.id.toolbar_action_button).performClick()
        idle(2_000)
        // single() fails if the toolbar click opened no selector or more than one.
        val selector = admin.supportFragmentManager.fragments
            .filterIsInstance<FleetSelectorBottomSheetDialogFragment>().single()
        // The sheet draws in its own dialog window, outside the activity's view tree, so the
        // search starts at the dialog's decor view.
        clickText(selector.requireDialog().window!!.decorView, "Other Company")
        idle(3_000)
        assertEquals("Other Company", admin.requireViewById<TextView>(R.id.toolbar_action_button).text.toString())
    }

    @Test
    fun aTimeAlreadyPastTodayKeepsApplyOff() {
        val admin = home()
        // Opens the share-location dates for vehicle fv-1 of fleet-1 directly, skipping the map
        // sheet.
        nav(admin).navigate(AdminHomeToShareLocationDateAction("fleet-1", "fv-1", 0))
        idle(1_000)
        admin.requireViewById<Spinner>(R.id.duration_spinner).setSelection(0)
        // 00:00 AM (the AM button, whatever half the default time fell in) has passed today at any hour of the run.
        admin.requireViewById<View>(R.id.country_picker_divider).performClick()
        // Both inputs get "00", giving the time 00:00 in the AM half.
        admin.requireViewById<EditText>(R.id.start_date_input).setText("00")
        admin.requireViewById<EditText>(R.id.end_date_input).setText("00")
        idle(500)
        assertFalse(admin.requireViewById<View>(R.id.apply_button).isEnabled)
        // Checks the label as well as isEnabled, so the disabled state must also show in the
        // screen's text.
        assertTrue(StartApp.screenLines(admin).toString(), "button: Apply (disabled)" in StartApp.screenLines(admin))
    }

    @Test
    fun anAccountReadyForReviewIsAskedToRateTheAppOnTheDashboardOnce() {
        val app = RuntimeEnvironment.getApplication()
        // Set before home() so the dashboard reads it on its first load.
        AppPreferences.APP_REVIEW_ACCOUNT_READY.setValue(app, true)
        val admin = home()
        idle(1_000)
        // Texts are gathered from every dialog shown so far, since the prompt is not part of the
        // activity's window.
        val prompt = ShadowDialog.getShownDialogs().flatMap { FromStart.composeTexts(it.window!!.decorView) }
        assertTrue(prompt.toString(), prompt.contains(admin.getString(R.string.leave_rating_on_play_store)))
        // A default of -1 makes a missing timestamp fail the next check.
        val shownAt = AppPreferences.getPreferences(app).getLong(AppPreferences.APP_REVIEW_LAST_DATE.key, -1L)
        // Accepts only a timestamp from the last 60 seconds, for example one written while this
        // test ran.
        assertTrue(shownAt > System.currentTimeMillis() - 60_000)
    }

    @Test
    fun aStatusSwitchedOffInTheMapFilterTakesItsVehiclesOffTheMap() {
        val admin = home()
        settle()
        // All three seed vehicles start on the map before any filter is changed.
        assertEquals(setOf(TRUCK_2, VAN_1, CAR_3), shownMarkers())
        FromStart.tap(admin, "Filter")
        // The 300 passed with each tap gives the filter dialog time to update the switch.
        FromStart.tap(admin, "Parked", 300)
        FromStart.tap(admin, "SAVE")
        settle()
        // Truck 2 is the parked vehicle, so only its marker leaves the map.
        assertEquals(setOf(VAN_1, CAR_3), shownMarkers())

        // Every status switched off: the dialog asks for one.
        FromStart.tap(admin, "Filter")
        // Parked is already off, so switching these three off leaves no status selected.
        listOf("En route", "Offline", "Unplugged").forEach { FromStart.tap(admin, it, 300) }
        settle()
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Please select at least one filter"))
    }

    @Test
    fun aTappedVehicleOpensItsSheetWhichOpensItsDetails() {
        // Truck 2 parked two days before now, whatever today's date.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        val parked = Instant.now().minus(Duration.ofDays(2)).toString()
        // Both status objects of the second vehicle get the same timestamp, so whichever one the
        // sheet reads gives "2 days ago".
        seed.getAsJsonArray("vehicles")[1].asJsonObject.apply { listOf("status", "fleetVehicleStatus").forEach { getAsJsonObject(it).addProperty("timeStamp", parked) } }
        FromStart.startServer(seed.toString())
        val admin = home()
        settle()
        // The click's result is asserted, so a false return stops the test here.
        assertTrue(StandInMapRenderer.clickMarker(TRUCK_2))
        settle()
        val lines = StartApp.screenLines(admin)
        assertTrue(lines.toString(), lines.containsAll(listOf("text: Truck 2", "text: Parked · 2 days ago", "text: 2400 Cambie St, Vancouver, BC")))
        FromStart.tap(admin, "Open details")
        assertEquals(R.id.vehicle_details_container_dest, nav(admin).currentDestination?.id)
    }

    @Test
    fun theSheetSharesTheVehiclesLocation() {
        val admin = home()
        settle()
        StandInMapRenderer.clickMarker(TRUCK_2)
        settle()
        FromStart.tap(admin, "Share location")
        assertEquals(R.id.share_location_date_dest, nav(admin).currentDestination?.id)
    }

    @Test
    fun alertsPublishedSinceSignInShowAsCardsThatOpenOrAreDismissed() {
        // Two alerts published after signing in (the cards show alerts newer than the session's start).
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        // Published five minutes ahead of now, which keeps both copies newer than the session
        // started by home().
        val at = Instant.now().plusSeconds(300).toString()
        // Copies of the first two seed alerts, given new ids so they don't clash with the
        // originals.
        for (i in 0..1) seed.getAsJsonArray("alerts").add(seed.getAsJsonArray("alerts")[i].deepCopy().asJsonObject.apply {
            addProperty("id", "alert-new-$i")
            getAsJsonObject("timeline").apply { addProperty("id", "alert-new-$i"); addProperty("published", at) }
        })
        FromStart.startServer(seed.toString())
        val admin = home()
        settle()
        // Read again on each call, so every assertion sees the adapter's current count.
        val cards = { admin.requireViewById<RecyclerView>(R.id.notification_list).adapter!!.itemCount }
        assertEquals(2, cards())
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Fuel level is at 23%"))

        // Opening a card opens its alert and dismisses it.
        FromStart.tap(admin, "Fuel level is at 23%")
        assertEquals(R.id.alert_details_dest, nav(admin).currentDestination?.id)
        admin.onBackPressed()
        settle()
        // Back from the alert details, the opened card is gone and one remains.
        assertEquals(1, cards())

        // A swipe to the left dismisses the other card.
        val list = admin.requireViewById<RecyclerView>(R.id.notification_list)
        // An ItemTouchHelper attaches itself as an item decoration, which is how the test finds it
        // without a reference from the fragment.
        val helper = (0 until list.itemDecorationCount).map(list::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single()
        // The swipe callback is read from the helper's private field by reflection and called
        // directly instead of faking a touch gesture.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        settle()
        assertEquals(0, cards())
    }

    @Test
    fun aSessionStillSignedInAfterATokenExpiryIsActiveAgainAtTheNextCheck() {
        val expiry = TokenExpiryListener()
        val session = object : SessionRepository {
            // Every session question is answered as valid, signed in and successful, so the later
            // check can only find the session active.
            override suspend fun isSessionValid() = true
            override suspend fun login(credentials: Credentials): User? = null
            override suspend fun isAuthenticated() = true
            override suspend fun logout() = true
            // Throws if called, which would fail the test if the view model asked for session
            // info.
            override fun getSessionInfo(): SessionInfo = TODO()
        }
        // Neither is called by the session state.
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AlertsApiInteractor::class.java, AuthInteractor::class.java)) { _, _, _ -> null }
        // The same proxy is cast to both interfaces; it returns null for every method.
        val vm = AdminSessionViewModel(object : CoroutineContextProvider {}, session, expiry, unused as AlertsApiInteractor, unused as AuthInteractor)
        // Lets the view model's start-up work run before the listener is triggered.
        idle(100)
        expiry.a()
        idle(100)
        // After the listener call the session state reads false.
        assertEquals(false, vm.sessionState.value)
        vm.checkActiveSession()
        idle(100)
        // The next check flips it back to true, since the repository still reports a valid
        // session.
        assertEquals(true, vm.sessionState.value)
    }

    /** The map markers shown on the dashboard's map. */
    private fun shownMarkers() = StandInMapRenderer.latest()!!.markers.filter { it.visible }.map { it.position }.toSet()

    /** Runs the main looper's clock on, for the map's cluster rendering and camera moves. */
    private fun settle() = repeat(6) {
        // Moves the main looper's clock 300 ms, then idles 200; six rounds move it 1.8 s in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        idle(200)
    }

    /** Signed in as the seed's admin; the launch gate of a paid fleet with devices goes on to the home by itself. */
    private fun home(): FragmentActivity = FromStart.signIn("admin@fleet.test", "Admin123!").also {
        idle(4_000)
        // Each caller gets an activity already on the home destination, or the test fails here.
        assertEquals(R.id.home, nav(it).currentDestination?.id)
    }

    private companion object {
        // The seed's vehicles: Truck 2 is parked, Van 1 en route, Car 3 idling.
        val TRUCK_2 = LatLng(49.2606, -123.114)
        val VAN_1 = LatLng(49.2827, -123.1207)
        val CAR_3 = LatLng(49.3, -123.13)
    }

    // --- Dialog windows ---

    /** Taps the row that shows [text] under [root]. */
    private fun clickText(root: View, text: String) {
        fun find(view: View): View? {
            // Depth-first; the first TextView in tree order whose whole text equals the given text
            // wins.
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view: View = find(root) ?: error("no '$text' shown")
        // Walks up to the nearest clickable ancestor, since the row rather than its label usually
        // handles the click; with none, the topmost view reached is clicked.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }
}
