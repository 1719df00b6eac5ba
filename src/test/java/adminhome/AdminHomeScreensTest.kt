/*
 * Checks the admin home screens after a real sign-in against FleetServer: the dashboard, the
 * vehicles tab and the share-location link flow. Each test signs in through home(), which waits
 * four seconds and asserts the home destination, then reads views by id or walks the view tree for
 * texts. typeALaterDay fills the share-location form the same way for two tests, one under a
 * Japanese default locale.
 */
package adminhome

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import app.navigation.directions.AdminHomeToShareLocationDateAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.FleetServer
import testserver.FromStart
import testserver.FromStart.idle
import testserver.FromStart.nav
import java.util.Locale

/** The dashboard, the vehicles tab and the share-location link for a later day, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AdminHomeScreensTest {

    @Before
    fun startServer() = FromStart.startServer()

    @After
    fun stopServer() = FleetServer.stop()

    @Test
    fun homeOpensOnTheDashboardOfTheAdminsFleet() {
        val admin = home()
        assertEquals(R.id.home, nav(admin).currentDestination?.id)
        // The dashboard item must be the one selected in the bottom bar when home opens.
        assertEquals(R.id.item_dashboard, admin.requireViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId)
        assertTrue(StartApp.screenLines(admin).toString(), FromStart.shows(admin, "Harbour Deliveries"))
    }

    @Test
    fun vehiclesTabListsTheFleetsVehiclesInSevenStatusTabs() {
        val admin = home()
        // The 3,000 passed lets the vehicles tab load before its list is read.
        FromStart.openTab(admin, R.id.item_vehicles, 3_000)

        val all = rowTexts(visibleList(admin))
        // Loose on purpose: any row naming the fleet, a van or a truck passes, so row order and
        // exact titles don't matter.
        assertTrue(all.toString(), all.any { "Harbour" in it || "Van" in it || "Truck" in it })
        val tabs = admin.requireViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals(admin.getString(R.string.filters_all_vehicles), tabs.getTabAt(0)!!.text)
        // The tab count is seven, with the all-vehicles filter first.
        assertEquals(7, tabs.tabCount)
    }

    @Test
    fun shareLocationLinkForALaterDayShowsTheLinkToCopy() {
        val admin = home()
        val apply = typeALaterDay(admin)
        assertTrue(apply.isEnabled)

        // The click is sent only after Apply is known to be enabled.
        apply.performClick()
        idle(5_000)
        assertEquals(R.id.share_location_copy_dest, nav(admin).currentDestination?.id)
        val link = admin.requireViewById<EditText>(R.id.input_field).text.toString()
        // The link must start with the share prefix and be longer than the bare host, so some path
        // follows it.
        assertTrue(link, link.startsWith("https://share") && link.length > "https://share.fleet.test/".length)
    }

    @Test
    fun aLaterDaysTimeTurnsApplyOnUnderAJapaneseDefaultLocale() {
        val admin = home()
        val saved = Locale.getDefault()
        try {
            // The AM/PM marker of the typed time is English whatever the device's language.
            Locale.setDefault(Locale.JAPAN)
            assertTrue(typeALaterDay(admin).isEnabled)
        } finally {
            Locale.setDefault(saved)
        }
    }

    /** Opens the share-location dates for a later day from 10 to 30 and gives the Apply button. */
    private fun typeALaterDay(admin: FragmentActivity): View {
        nav(admin).navigate(AdminHomeToShareLocationDateAction("fleet-1", "fv-1", 0))
        idle(1_000)
        // Picks the third duration, which with the times 10 and 30 gives a time on a later day.
        admin.requireViewById<Spinner>(R.id.duration_spinner).setSelection(2)
        admin.requireViewById<EditText>(R.id.start_date_input).setText("10")
        admin.requireViewById<EditText>(R.id.end_date_input).setText("30")
        idle(500)
        return admin.requireViewById(R.id.apply_button)
    }

    private fun home(): FragmentActivity = FromStart.signIn("admin@fleet.test", "Admin123!").also {
        idle(4_000)
        assertEquals(R.id.home, nav(it).currentDestination?.id)
    }

    /** The shown vehicle list of the current tab. */
    private fun visibleList(activity: Activity): RecyclerView {
        val lists = ArrayList<RecyclerView>()
        fun visit(view: View) {
            // Several lists can carry the vehicles_list id; isShown keeps those on screen and
            // first() takes the earliest in tree order.
            if (view is RecyclerView && view.id == R.id.vehicles_list && view.isShown) lists += view
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(activity.window.decorView)
        return lists.first()
    }

    private fun rowTexts(list: RecyclerView): List<String> = (0 until list.childCount).map { i ->
        val texts = ArrayList<String>()
        fun visit(view: View) {
            // Only non-empty texts are kept, so a row yields one entry per filled TextView, joined
            // with " | ".
            if (view is TextView && !view.text.isNullOrEmpty()) texts += view.text.toString()
            if (view is ViewGroup) for (j in 0 until view.childCount) visit(view.getChildAt(j))
        }
        visit(list.getChildAt(i))
        texts.joinToString(" | ")
    }
}
