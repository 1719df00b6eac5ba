package adminhome

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.admin.AdminActivity
import io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector.FleetSelectorBottomSheetDialogFragment
import app.navigation.directions.AdminHomeToShareLocationDateAction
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
import org.robolectric.shadows.ShadowDialog
import server.FleetServer
import testserver.FromStart
import testserver.FromStart.idle
import testserver.FromStart.nav
import java.io.File
import java.net.URI

/** Admin home jobs from the app's start: signing in as the seed's admin, then the screens as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class AdminHomeJobsTest {

    @Before
    fun startServer() = FromStart.startServer()

    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun job8_launchGateOfAPaidFleetWithDevicesGoesOnToTheHome() {
        val admin = FromStart.signIn("admin@fleet.test", "Admin123!")
        idle(2_000)
        assertEquals(FromStart.composeTexts(admin.window.decorView).toString(), R.id.home, nav(admin).currentDestination?.id)
    }

    @Test
    fun job9_firstRunShowsTheTutorialAndLeavingItMarksItSeen() {
        // FromStart.signIn marks the tutorial as seen; a first run signs in with it unseen.
        val start = StartApp.launch()
        AppPreferences.SKIP_TUTORIAL.setValue(start.get(), false)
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
    fun job10_pickingAnotherFleetOfTheAdminMakesItTheCurrentFleet() {
        // The seed's admin, also given the second fleet.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        seed.getAsJsonArray("admins")[0].asJsonObject.add("fleetIds", JsonParser.parseString("[\"fleet-1\",\"fleet-2\"]"))
        val file = File.createTempFile("seed-two-fleets", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        FleetServer.start(file.path, URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_url_ci)).port)

        val admin = home()
        admin.requireViewById<View>(R.id.toolbar_action_button).performClick()
        idle(2_000)
        val selector = admin.supportFragmentManager.fragments
            .filterIsInstance<FleetSelectorBottomSheetDialogFragment>().single()
        clickText(selector.requireDialog().window!!.decorView, "Other Company")
        idle(3_000)
        assertEquals("Other Company", admin.requireViewById<TextView>(R.id.toolbar_action_button).text.toString())
    }

    @Test
    fun job22_aTimeAlreadyPastTodayKeepsApplyOff() {
        val admin = home()
        nav(admin).navigate(AdminHomeToShareLocationDateAction("fleet-1", "fv-1", 0))
        idle(1_000)
        admin.requireViewById<Spinner>(R.id.duration_spinner).setSelection(0)
        admin.requireViewById<EditText>(R.id.start_date_input).setText("00")
        admin.requireViewById<EditText>(R.id.end_date_input).setText("00")
        idle(500)
        assertFalse(admin.requireViewById<View>(R.id.apply_button).isEnabled)
    }

    @Test
    fun job76_anAccountReadyForReviewIsAskedToRateTheAppOnTheDashboardOnce() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.APP_REVIEW_ACCOUNT_READY.setValue(app, true)
        val admin = home()
        idle(1_000)
        val prompt = ShadowDialog.getShownDialogs().flatMap { FromStart.composeTexts(it.window!!.decorView) }
        assertTrue(prompt.toString(), prompt.contains(admin.getString(R.string.leave_rating_on_play_store)))
        val shownAt = AppPreferences.getPreferences(app).getLong(AppPreferences.APP_REVIEW_LAST_DATE.key, -1L)
        assertTrue(shownAt > System.currentTimeMillis() - 60_000)
    }

    /** Signed in as the seed's admin; the launch gate of a paid fleet with devices goes on to the home by itself. */
    private fun home(): FragmentActivity = FromStart.signIn("admin@fleet.test", "Admin123!").also {
        idle(4_000)
        assertEquals(R.id.home, nav(it).currentDestination?.id)
    }

    // --- Dialog windows ---

    /** Taps the row that shows [text] under [root]. */
    private fun clickText(root: View, text: String) {
        fun find(view: View): View? {
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view: View = find(root) ?: error("no '$text' shown")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }
}
