package testserver

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.driver.DriverActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import server.FleetServer
import java.io.File
import java.net.URI
import java.time.LocalDate
import java.time.ZoneId
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app as the job tests reach it from its start: the server stand-in on the CI environment's
 * port, the launcher's sign-in screen, and the activity that signing in opens.
 */
object FromStart {
    /** Starts the server stand-in on [seed] (a path or the JSON itself), its fleet-1 in good standing (the stand-in answers Canceled unless set). */
    fun startServer(seed: String = "stubs/server/seed.json") {
        val app = RuntimeEnvironment.getApplication()
        FleetServer.start(seed, URI.create(app.getString(R.string.api_url_ci)).port)
        FleetServer.setAccountStanding("fleet-1", "Good")
    }

    /**
     * Starts the server stand-in on the default seed with its first trip (driver-1's "Morning deliveries" in Van 1)
     * moved to 00:10-01:20 today, as timelines show recent days; with [onlyThatTrip], the other trips are dropped;
     * [edit] changes that trip further (given its new start); fleet-1 is in good standing.
     */
    fun startServerWithTripToday(onlyThatTrip: Boolean = false, edit: (trip: JSONObject, start: java.time.Instant) -> Unit = { _, _ -> }) {
        val seed = JSONObject(File("stubs/server/seed.json").readText())
        val trip = seed.getJSONArray("trips").getJSONObject(0)
        val start = LocalDate.now().atTime(0, 10).atZone(ZoneId.systemDefault()).toInstant()
        trip.put("startTime", start.toString()).put("endTime", start.plusSeconds(4200).toString())
        edit(trip, start)
        if (onlyThatTrip) seed.put("trips", JSONArray().put(trip))
        FleetServer.start(seed.toString(), URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_url_ci)).port)
        FleetServer.setAccountStanding("fleet-1", "Good")
    }

    /** The controller of the activity [signIn] started last (to recreate it). */
    lateinit var controller: ActivityController<out FragmentActivity>

    /** Signs in on the launcher's screen as a user would and starts the activity sign-in opens. */
    fun signIn(login: String, password: String): FragmentActivity {
        AppPreferences.SKIP_TUTORIAL.setValue(RuntimeEnvironment.getApplication(), true)
        val start = StartApp.launch()
        val intent = StartApp.signIn(start.get(), login, password)
            ?: error("signing in started no activity: ${StartApp.screenLines(start.get())}")
        @Suppress("UNCHECKED_CAST")
        val next = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        controller = Robolectric.buildActivity(next, intent)
        return controller.setup().get().also { idle(3_000) }
    }

    /** The seed's admin, signed in; the launch gate of a fleet in good standing with devices goes on to the home by itself. */
    fun adminHome(): FragmentActivity = signIn("admin@fleet.test", "Admin123!").also { admin ->
        repeat(40) { if (nav(admin).currentDestination?.id == R.id.cyveNor_dest) idle(100) }
        check(nav(admin).currentDestination?.id != R.id.cyveNor_dest) { "still at the launch gate: ${StartApp.screenLines(admin)}" }
    }

    /** The seed's driver, signed in, on the driver home. */
    fun driverHome(): FragmentActivity = signIn("driver@fleet.test", "Driver123!").also {
        check(it.javaClass == DriverActivity::class.java) { "signing in as the driver opened ${it.javaClass.name}" }
        idle(1_000)
    }

    /** Selects the bottom navigation's [itemId] tab, as a tap on it would, and lets the app settle. */
    fun openTab(activity: FragmentActivity, itemId: Int, settleMillis: Long = 2_000) {
        activity.requireViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = itemId
        idle(settleMillis)
    }

    /** Opens the details of the vehicle named [name] from the admin's Vehicles tab. */
    fun openVehicle(admin: FragmentActivity, name: String) {
        openTab(admin, R.id.item_vehicles)
        tap(admin, name)
    }

    fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

    /** The fragment shown by the activity's nav host. */
    fun shown(activity: FragmentActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun idle(millis: Long) = repeat((millis / 50).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    fun shows(activity: Activity, text: String) = StartApp.screenLines(activity).any { text in it }

    /**
     * Lets the app settle in short steps until [text] is shown (loads finish at their own pace; delayed work runs on the
     * looper's clock, which sleeping does not advance).
     */
    fun waitFor(activity: Activity, text: String) = waitFor { shows(activity, text) }

    /** Lets the app settle in short steps, as above, until [done] (for at most about 10 s). */
    fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); idle(50) }
    }

    /**
     * Taps the shown view whose text or content description is [text] (or its nearest clickable parent),
     * in the open dialog first, then lets the app settle.
     */
    fun tap(activity: Activity, text: String, settleMillis: Long = 2_000) {
        // A clickable match (a dialog's button) goes before a plain text with the same words (its title).
        fun find(view: View, clickable: Boolean): View? {
            if (!view.isShown) return null
            if ((view is TextView && view.text?.toString() == text || view.contentDescription?.toString() == text) &&
                (view.isClickable || !clickable)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), clickable)?.let { return it }
            return null
        }
        fun find(view: View): View? = find(view, true) ?: find(view, false)
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        var view: View = dialog?.let(::find) ?: find(activity.window.decorView)
            ?: return tapLink(listOfNotNull(dialog, activity.window.decorView), text, settleMillis, activity)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        check(view.isEnabled) { "\"$text\" is disabled" }
        view.performClick()
        idle(settleMillis)
    }

    /** Clicks the link (a clickable span) whose words are [text], else the Compose node that holds them. */
    private fun tapLink(roots: List<View>, text: String, settleMillis: Long, activity: Activity) {
        fun link(view: View): Pair<TextView, ClickableSpan>? {
            if (!view.isShown) return null
            (view as? TextView)?.text?.let { it as? Spanned }?.let { spanned ->
                spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
                    .firstOrNull { spanned.substring(spanned.getSpanStart(it), spanned.getSpanEnd(it)) == text }
                    ?.let { return view to it }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) link(view.getChildAt(i))?.let { return it }
            return null
        }
        val (view, span) = roots.firstNotNullOfOrNull(::link) ?: return tapCompose(roots, text, settleMillis, activity)
        span.onClick(view)
        idle(settleMillis)
    }

    /**
     * Clicks the Compose node (in a dialog first) whose merged texts hold [text], else the control with no words of its
     * own (a switch) that follows the label [text] in its row.
     */
    private fun tapCompose(roots: List<View>, text: String, settleMillis: Long, activity: Activity) {
        fun nodes(view: View, merged: Boolean): List<SemanticsNode> = if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(merged)
            else if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it), merged) } else emptyList()
        fun holds(node: SemanticsNode) = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }
        val node = roots.flatMap { nodes(it, true) }.firstOrNull { SemanticsActions.OnClick in it.config && holds(it) }
            ?: roots.flatMap { nodes(it, false) }.firstOrNull(::holds)?.let { label ->
                label.parent?.children?.dropWhile { it.id != label.id }?.firstOrNull { SemanticsActions.OnClick in it.config } }
            ?: error("no \"$text\" in ${StartApp.screenLines(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(settleMillis)
    }

    /** The texts of the Compose screens under [root] (a window's decor view), which the view helpers above do not reach. */
    fun composeTexts(root: View): List<String> {
        val texts = ArrayList<String>()
        fun visit(view: View) {
            if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .forEach { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.forEach { texts += it.text } }
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
        return texts
    }
}
