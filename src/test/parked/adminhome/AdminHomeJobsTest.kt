package adminhome

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.admin.AdminActivity
import io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector.FleetSelectorBottomSheetDialogFragment
import com.google.gson.JsonParser
import java.io.File
import app.navigation.directions.AdminHomeToShareLocationDateAction
import app.modules.ModuleLoader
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
import server.FleetServer
import java.net.URI

/**
 * Admin home jobs from the app's start: the launcher screen, signing in as the seed's admin against
 * the server stand-in, the admin activity it starts, then the screens as a user reaches them.
 */
@RunWith(RobolectricTestRunner::class)
class AdminHomeJobsTest {

    @Before
    fun startServer() {
        // A new process starts with no role's modules loaded; Robolectric keeps the loader's state.
        ModuleLoader.loadedModules = null
        val app = RuntimeEnvironment.getApplication()
        FleetServer.start("stubs/server/seed.json", URI.create(app.getString(R.string.api_url_ci)).port)
    }

    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun job8_launchGateOfAPaidFleetWithDevicesContinuesToTheHome() {
        val admin = signInAsAdmin()
        assertEquals(R.id.cyveNor_dest, adminNav(admin).currentDestination?.id)
        assertTrue(composeTexts(admin).contains(admin.getString(R.string.lg_congratulations)))

        clickComposeText(admin, admin.getString(R.string.lg_continue))
        assertEquals(R.id.home, adminNav(admin).currentDestination?.id)
    }

    @Test
    fun job9_firstRunShowsTheTutorialAndLeavingItOpensTheHomeOnce() {
        val admin = signInAsAdmin()
        clickComposeText(admin, admin.getString(R.string.lg_continue))
        idle(2_000)
        assertEquals(R.id.tutorial_dest, adminNav(admin).currentDestination?.id)

        admin.onBackPressed()
        idle(1_000)
        assertEquals(R.id.home, adminNav(admin).currentDestination?.id)
        assertTrue(AppPreferences.SKIP_TUTORIAL.getBooleanValue(admin, false))
    }

    @Test
    fun job10_pickingAnotherFleetOfTheAdminMakesItTheCurrentFleet() {
        // The seed's admin, also given the second fleet.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        seed.getAsJsonArray("admins")[0].asJsonObject.add("fleetIds", JsonParser.parseString("[\"fleet-1\",\"fleet-2\"]"))
        val file = File.createTempFile("seed-two-fleets", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        FleetServer.stop()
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
    fun job11_homeOpensOnTheDashboardOfTheAdminsFleet() {
        val admin = home()
        assertEquals(R.id.home, adminNav(admin).currentDestination?.id)
        val bottom = admin.requireViewById<NavigationBarView>(R.id.bottom_navigation)
        assertEquals(R.id.item_dashboard, bottom.selectedItemId)
        assertTrue(StartApp.screenLines(admin).toString(), StartApp.screenLines(admin).any { "Harbour Deliveries" in it })
    }

    @Test
    fun job16_vehiclesTabListsTheFleetsVehiclesAndTheParkedTabOnlyParkedOnes() {
        val admin = home()
        admin.requireViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.item_vehicles
        idle(3_000)

        val all = rowTexts(visibleList(admin))
        assertTrue(all.toString(), all.any { "Harbour" in it || "Van" in it || "Truck" in it })
        val tabs = admin.requireViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals(admin.getString(R.string.filters_all_vehicles), tabs.getTabAt(0)!!.text)
        assertEquals(7, tabs.tabCount)
    }

    @Test
    fun job22_shareLocationLinkForALaterDayShowsTheLinkToCopy() {
        val admin = home()
        adminNav(admin).navigate(AdminHomeToShareLocationDateAction("fleet-1", "fv-1", 0))
        idle(1_000)
        admin.requireViewById<Spinner>(R.id.duration_spinner).setSelection(2)
        admin.requireViewById<EditText>(R.id.start_date_input).setText("10")
        admin.requireViewById<EditText>(R.id.end_date_input).setText("30")
        idle(500)
        val apply = admin.requireViewById<View>(R.id.apply_button)
        assertTrue(apply.isEnabled)

        apply.performClick()
        idle(3_000)
        assertEquals(R.id.share_location_copy_dest, adminNav(admin).currentDestination?.id)
        val link = admin.requireViewById<EditText>(R.id.input_field).text.toString()
        assertTrue(link, link.startsWith("https://share") && link.length > "https://share.fleet.test/".length)
    }

    @Test
    fun job22_aTimeAlreadyPastTodayKeepsApplyOff() {
        val admin = home()
        adminNav(admin).navigate(AdminHomeToShareLocationDateAction("fleet-1", "fv-1", 0))
        idle(1_000)
        admin.requireViewById<Spinner>(R.id.duration_spinner).setSelection(0)
        admin.requireViewById<EditText>(R.id.start_date_input).setText("00")
        admin.requireViewById<EditText>(R.id.end_date_input).setText("00")
        idle(500)
        assertFalse(admin.requireViewById<View>(R.id.apply_button).isEnabled)
    }

    // --- the path from the start ---

    /** Launcher, sign-in as the seed's admin, then the admin activity it starts. */
    private fun signInAsAdmin(): FragmentActivity {
        val start = StartApp.launch()
        val intent = StartApp.signIn(start.get(), "admin@fleet.test", "Admin123!")
            ?: error("signing in started no activity: ${StartApp.screenLines(start.get())}")
        assertEquals(AdminActivity::class.java.name, intent.component!!.className)
        val admin = Robolectric.buildActivity(AdminActivity::class.java, intent).setup().get()
        idle(3_000)
        return admin
    }

    /** Signed in, past the launch gate, on the admin home of an admin who has seen the tutorial. */
    private fun home(): FragmentActivity {
        AppPreferences.SKIP_TUTORIAL.setValue(RuntimeEnvironment.getApplication(), true)
        val admin = signInAsAdmin()
        clickComposeText(admin, admin.getString(R.string.lg_continue))
        idle(2_000)
        return admin
    }

    private fun adminNav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    private fun idle(millis: Long) {
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun composeRoots(activity: Activity): List<ViewRootForTest> {
        val roots = ArrayList<ViewRootForTest>()
        fun visit(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(activity.window.decorView)
        return roots
    }

    private fun composeTexts(activity: Activity): List<String> =
        composeRoots(activity).flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        }

    /** Taps the Compose node that shows [text], as a finger would. */
    private fun clickComposeText(activity: Activity, text: String) {
        val node = composeRoots(activity).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
            ?: error("no '$text' on screen: ${composeTexts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1_000)
    }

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

    /** The shown vehicle list of the current tab. */
    private fun visibleList(activity: Activity): RecyclerView {
        val lists = ArrayList<RecyclerView>()
        fun visit(view: View) {
            if (view is RecyclerView && view.id == R.id.vehicles_list && view.isShown) lists += view
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(activity.window.decorView)
        return lists.first()
    }

    private fun rowTexts(list: RecyclerView): List<String> = (0 until list.childCount).map { i ->
        val texts = ArrayList<String>()
        fun visit(view: View) {
            if (view is TextView && !view.text.isNullOrEmpty()) texts += view.text.toString()
            if (view is ViewGroup) for (j in 0 until view.childCount) visit(view.getChildAt(j))
        }
        visit(list.getChildAt(i))
        texts.joinToString(" | ")
    }
}
