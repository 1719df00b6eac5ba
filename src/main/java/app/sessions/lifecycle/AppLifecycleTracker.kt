/*
 * Forwards activity resume and pause events to a session controller as the codes 1 and 2, and
 * ignores every other lifecycle callback. A resume that arrives before the controller is set only
 * raises pendingForeground. Nothing here replays that resume later.
 */
package app.sessions.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.sessions.a_2

object AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    var sessionController: a_2? = null

    // Set when a resume happens before a session controller is available
    var pendingForeground: Boolean = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {
        sessionController?.let {
            it.b(1)
        } ?: run {
            pendingForeground = true
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Unlike resumes, pauses with no controller leave no trace.
     */
    override fun onActivityPaused(activity: Activity) {
        sessionController?.b(2)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}
}
