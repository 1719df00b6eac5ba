/*
 * Logs at fine level when each activity is created or destroyed, and when the fragments of
 * fragment-hosting activities are created or destroyed, through AppLogger.DEFAULT under separate
 * activity and fragment tags. A fragment logger is attached only when an activity's creation
 * callback runs. Because of this, fragments are logged only for activities created after this
 * object is registered with the application.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import logging.AppLogger

/**
 * Logs the creation and destruction of activities and of the fragments
 * they host.
 */
class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    /**
     * Each instance is attached by onActivityCreated to one activity's fragment manager, and it
     * keeps no state of its own.
     */
    class FragmentLifecycleLogger() : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(
            manager: FragmentManager,
            fragment: Fragment,
            savedInstanceState: Bundle?
        ) {
            // Arguments print as comma-joined key:value pairs; null arguments print as "empty",
            // while an empty bundle prints nothing between the brackets.
            AppLogger.DEFAULT.logFine(
                AppLogger.fragmentLifecycleTag,
                "onFragmentCreated ${fragment::class.java.simpleName} " +
                        "with arguments: [${fragment.arguments?.run(::bundleToString)
                            ?: "empty"}]",
                null
            )
        }

        override fun onFragmentDestroyed(manager: FragmentManager, fragment: Fragment) {
            AppLogger.DEFAULT.logFine(
                AppLogger.fragmentLifecycleTag,
                "onFragmentDestroyed ${fragment::class.java.simpleName}",
                null
            )
        }
    }

    /**
     * Pause, resume, save-state, start and stop events are not logged.
     */
    override fun onActivityPaused(activity: Activity) { }

    override fun onActivityResumed(activity: Activity) { }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) { }

    override fun onActivityStarted(activity: Activity) { }

    override fun onActivityStopped(activity: Activity) { }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // The name printed is the string form of the package manager's ActivityInfo, or the
        // class's simple name if the component is not found; an intent without an action prints
        // null.
        AppLogger.DEFAULT.logFine(
            AppLogger.activityLifecycleTag,
            "onActivityCreated " +
                "${
                    try {
                        activity.packageManager.getActivityInfo(
                            activity.componentName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        activity::class.java.simpleName
                    }
                } " +
                "with Intent[action: ${activity.intent.action}, " +
                "extra: [${activity.intent.extras?.run(::bundleToString) ?: "empty"}]]",
            null
        )

        // Only a FragmentActivity has a support fragment manager, and the true flag also logs
        // fragments held in child fragment managers.
        if (activity is FragmentActivity)
            activity.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                FragmentLifecycleLogger(),
                true
            )
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Same name lookup as on creation, but the intent is not logged.
        AppLogger.DEFAULT.logFine(
            AppLogger.activityLifecycleTag,
            "onActivityDestroyed " +
                "${try {
                    activity.packageManager.getActivityInfo(activity.componentName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    activity::class.java.simpleName
                }}",
            null
        )
    }
}
