/*
 * Bundles many unrelated listener and callback interfaces into one class: each instance is built
 * with a target object and an integer id, and every overridden method casts target to the type
 * that method expects. Methods shared by several uses (b, e, g, k) switch on callbackId to pick
 * the target type, with the else branch as the fallback, while single-use methods ignore the id. A
 * target and id that don't match fail with a ClassCastException only when the callback fires, not
 * at construction. The instance holds no state beyond these two fields.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.liveView

import Yi.k_2
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.u_2
import androidx.navigation.NavDestination
import androidx.navigation.h_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.moj.mobile.android.fleet.feature.driver.DriverActivity
import io.moj.mobile.android.fleet.feature.maintenance.ui.selectVehicle.MaintenanceSelectVehicleFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.MaintenanceVehicleDetailsHostFragment
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.MaintenanceVehicleReceiptsFragment
import io.moj.mobile.android.fleet.feature.permission.PermissionRequester
import io.moj.mobile.android.fleet.feature.permission.PermissionResult
import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.camera.permission.CameraPermissionRequesterFragment
import io.moj.mobile.android.fleet.library.logger.presentation.fileTree.LoggerFileTreeFragment
import io.moj.mobile.android.fleet.view.splash.SplashFragment
import io.sentry.B0_2
import io.sentry.C0_2
import io.sentry.H_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.Session
import io.sentry.android.core.F_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.hints.g_2
import io.sentry.l1_2
import io.sentry.q_2
import io.sentry.transport.b_2
import io.sentry.util.c_2
import io.sentry.util.f_2
import io.sentry.x0_2
import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import org.threeten.bp.LocalDate

/**
 * Shared callback implementation; [callbackId] selects which behaviour applies to [target].
 */
class LiveViewCallback(@JvmField val target: Any?, @JvmField val callbackId: Int) :
    NestedScrollView.d_2,
    NavigationView.OnNavigationItemSelectedListener,
    SwipeRefreshLayout.f_2,
    TabLayoutMediator.TabConfigurationStrategy,
    u_2,
    f.a_2,
    c_2.a_2,
    C0_2,
    f_2.a_2,
    B0_2.a_2,
    k_2.c_2 {
    /**
     * Returns true only when the selected item differs from the current destination (or there is
     * no current destination). Reselecting the current item does nothing but still runs the drawer
     * call below.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as DriverActivity
        val destination: NavDestination? = activity.navController.i()
        var handled = false
        if (destination == null || destination.E != item.itemId) {
            // This one item id goes through w on the nav controller; every other id is navigated
            // to with q and options built around that same id.
            if (item.itemId == 2131362518) {
                activity.navController.w(2131362518, false)
            } else {
                val builder = h_2.a_2()
                builder.c = 2131362518
                builder.d = null
                builder.e = false
                builder.f = false
                val options = builder.a()
                activity.navController.q(item.itemId, null, options, null)
            }
            handled = true
        }
        // Runs on every selection, whether or not navigation happened.
        activity.binding!!.drawerLayout.c(activity.binding!!.navigationView, true)
        return handled
    }

    /**
     * Id 10 treats the target as q_2 and logs a warning when the hint's e() is false; every other
     * id treats it as b_2, calls the hint's b() and logs the enqueue at debug level.
     */
    override fun b(hint: Any?) {
        when (callbackId) {
            10 -> {
                val client = target as q_2
                if (!(hint as io.sentry.hints.h_2).e()) {
                    client.g.c(SentryLevel.WARNING, "Timed out waiting for envelope submission.")
                }
            }
            else -> {
                val transport = target as b_2
                (hint as g_2).b()
                transport.z.logger.c(SentryLevel.DEBUG, "Envelope enqueued")
            }
        }
    }

    /**
     * Reports whether the startup_crash marker file existed, and deletes it so a later call finds
     * nothing. It returns false when the outbox path is null or an exception is thrown. A failed
     * delete is logged, but the call still returns true because the file existed.
     */
    override fun c(): Any? {
        val options: SentryOptions = target as SentryAndroidOptions
        val outboxPath = options.outboxPath
        var markerExisted = false
        if (outboxPath == null) {
            options.logger.c(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist")
        } else {
            val file = File(outboxPath, "startup_crash")
            try {
                val exists = file.exists()
                if (exists && !file.delete()) {
                    options.logger.c(
                        SentryLevel.ERROR,
                        "Failed to delete the startup crash marker file. %s.",
                        file.absolutePath
                    )
                }
                markerExisted = exists
            } catch (e: Throwable) {
                options.logger.b(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", e)
            }
        }
        return markerExisted
    }

    override fun d(value: x0_2) {
        (target as H_2).x(x0_2())
    }

    /**
     * Id 5 is the permission result, 7 the camera requester and 8 the logger's file Uri; any other
     * id is the splash screen's update result.
     */
    override fun e(result: Any?) {
        when (callbackId) {
            5 -> {
                val requester = target as PermissionRequester
                // Throws if the result map is null.
                val results = (result as Map<String, Boolean>?)!!
                val granted = results.values.toList()
                // An empty map is not treated as granted. It falls through with no denied keys and
                // ends as Denied(emptyList()). Example: {A=true, B=false} gives denied [B], and if
                // B needs a rationale the result is ShowRationale([B]).
                if (granted.isNotEmpty() && granted.all { it }) {
                    requester.onResult(PermissionResult.Granted)
                    return
                }
                val denied = results.filterValues { !it }
                if (denied.keys.any { requester.shouldShowRequestPermissionRationale(it) }) {
                    requester.onResult(PermissionResult.ShowRationale(denied.keys.toList()))
                } else {
                    requester.onResult(PermissionResult.Denied(denied.keys.toList()))
                }
            }
            7 -> (target as CameraPermissionRequesterFragment).handleActivityResult()
            8 -> (target as LoggerFileTreeFragment).onFileUriResult(result as Uri?)
            else -> {
                val fragment = target as SplashFragment
                val activityResult = result as ActivityResult
                // Each of the three result codes gets its own message; any other code passes
                // without one.
                when (activityResult.x) {
                    -1 -> Bg.b_2.g.c(Za.a_2.a(fragment), "The app was updated up successfully", null)
                    0 -> Bg.b_2.g.c(Za.a_2.a(fragment), "User declined downloading in-app update", null)
                    1 -> Bg.b_2.g.c(Za.a_2.a(fragment), "The in-app update was failed for some reasons", null)
                }
            }
        }
    }

    /**
     * Loads the next page only when the scroll reaches the exact end. Example: last child bottom
     * 2000, scrollY 1200, height 800 gives 2000 - 2000 = 0. The method assumes the scroll view has
     * at least one child.
     */
    override fun f(v: NestedScrollView) {
        val fragment = target as LiveViewFragment
        val binding = fragment.binding
        val lastChildIndex = fragment.binding.scrollView.childCount - 1
        val bottom = binding.scrollView.getChildAt(lastChildIndex).bottom
        val height = fragment.binding.scrollView.height
        // Scrolled to the very end of the content.
        if (bottom - (fragment.binding.scrollView.scrollY + height) == 0) {
            fragment.viewModel.loadNextPage()
        }
    }

    /**
     * Id 2 refreshes vehicle selection; any other id resets the timeline to today's date.
     */
    override fun g() {
        when (callbackId) {
            2 -> (target as MaintenanceSelectVehicleFragment).viewModel.refresh()
            else -> (target as TimelineFragment).timelineViewModel.selectDate(LocalDate.now(), true)
        }
    }

    /**
     * The arguments are passed in swapped order, key first.
     */
    override fun i(bundle: Bundle?, key: String) {
        (target as MaintenanceVehicleReceiptsFragment).handleFragmentResult(key, bundle)
    }

    /**
     * Id 12 stores scope.b() in the AtomicReference, id 13 passes the target string to scope.n,
     * and id 15 records a session start time; any other id hands scope.s a new l1_2 built with 5,
     * the gesture listener and the scope.
     */
    override fun k(scope: H_2) {
        when (callbackId) {
            12 -> (target as AtomicReference<Any?>).set(scope.b())
            13 -> scope.n(target as String)
            15 -> {
                val startTime = (target as F_2).x
                // The start time is written once: only while it is still 0, and only if the scope
                // has a session with a non-null start date.
                if (startTime.get() == 0L) {
                    val session: Session? = scope.f()
                    if (session != null) {
                        val started = session.x
                        if ((started?.clone() as Date?) != null) {
                            startTime.set((started?.clone() as Date).time)
                        }
                    }
                }
            }
            else -> {
                val listener = target as SentryGestureListener
                scope.s(l1_2(5, listener, scope))
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as MaintenanceVehicleDetailsHostFragment
        // The tab text is the adapter page title at the same position, so position must be a valid
        // index into pages.
        tab.a(fragment.adapter.pages[position].title)
    }
}
