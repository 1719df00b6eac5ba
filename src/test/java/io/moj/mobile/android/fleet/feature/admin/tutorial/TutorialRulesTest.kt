/*
 * Builds AdminTutorialViewModel directly from the app context, an empty CoroutineContextProvider,
 * the Analytic tracker and the SKIP_TUTORIAL preference. It calls completeTutorial and reads the
 * navigation action the view model posted. Both tests share one helper that differs only in the
 * fromHome flag.
 */
package io.moj.mobile.android.fleet.feature.admin.tutorial

import android.os.Looper
import app.navigation.NavAction
import app.tutorial.AdminTutorialViewModel
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Finishing the admin tutorial marks it as seen and leaves it: back to the home when it was
 * opened from the home, on to the fleet flow otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialRulesTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the action id of the posted NavAction.To. The cast fails the test if the event is
     * null or of another kind.
     */
    private fun finish(fromHome: Boolean): Int {
        // Resetting the preference to false means the later check proves that completeTutorial
        // stored true, whatever an earlier run left behind.
        AppPreferences.SKIP_TUTORIAL.setValue(app, false)
        val vm = AdminTutorialViewModel(fromHome, app, object : CoroutineContextProvider {}, Analytic, AppPreferences.SKIP_TUTORIAL)
        vm.completeTutorial()
        // Idling the main looper runs the work completeTutorial posted there before the preference
        // and the event are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppPreferences.SKIP_TUTORIAL.getBooleanValue(app, false))
        return (vm.navigationEvents.value as NavAction.To).direction.actionId
    }

    @Test
    fun finishingFromHomeReturnsHome() {
        assertEquals(R.id.action_tutorial_to_home, finish(fromHome = true))
    }

    @Test
    fun finishingOutsideHomeGoesToFleetFlow() {
        assertEquals(R.id.action_adminTutorialFragment_to_flowFleetFragment, finish(fromHome = false))
    }
}
