/*
 * Taps the sign-in help view until the environment switcher opens, picks STAGING and confirms it.
 * It then checks the stored environment and that the app's launch activity was started again. Six
 * taps are checked to open nothing, so the switcher must open on exactly the seventh.
 */
package signin

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.envSwitcher.EnvSwitcherDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Seven taps on the sign-in help text open the environment switcher; switching stores the choice and restarts. */
@RunWith(RobolectricTestRunner::class)
class EnvSwitcherTest {
    @After fun tearDown() = SignInApp.stop()

    @Test
    fun sevenTapsSwitchTheEnvironment() {
        val activity = SignInApp.signInScreen()
        val signIn = SignInApp.screen(activity)
        val help = signIn.requireView().requireViewById<android.view.View>(R.id.sign_in_env_switcher_help)
        repeat(6) { help.performClick() }
        SignInApp.settle(200)
        assertTrue(signIn.childFragmentManager.fragments.none { it is EnvSwitcherDialog })
        help.performClick()
        SignInApp.settle(500)

        val switcher = signIn.childFragmentManager.fragments.filterIsInstance<EnvSwitcherDialog>().single()
        val dialog = switcher.dialog as AlertDialog
        // The option is found by its text inside the dialog's decor view and clicked before the
        // positive button confirms it.
        SignInApp.viewWithText(dialog.window!!.decorView, "STAGING")!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignInApp.settle(500)

        assertEquals("STAGING", AppPreferences.ENVIRONMENT.getValue(activity))
        // The restart is checked by comparing the launcher intent's component with the next
        // activity the application started.
        assertEquals(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component,
            shadowOf(activity.application).nextStartedActivity.component)
    }
}
