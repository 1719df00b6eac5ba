/*
 * Launches the app from its launcher with the Robolectric connectivity shadow reporting no active
 * network. It then reads the nav host's current destination and the screen's text lines to check
 * that the sign-in form is showing.
 */
package io.moj.mobile.android.fleet

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the launcher, the splash leads to the sign-in screen when there is no network. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsSignInAfterSplashWithoutNetwork() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This runs before StartApp.launch so that the app sees no connection from its first
        // start.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val activity = StartApp.launch().get() as FragmentActivity

        // The nav host is looked up by its container id, and the cast fails the test if that
        // fragment is of another type.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.mainNavigationFragment) as NavHostFragment
        assertEquals(R.id.signIn_dest, navHost.navController.currentDestination?.id)
        val screen = StartApp.screenLines(activity)
        // Each assertion passes the whole line list as its message, so a failure prints everything
        // the screen showed.
        assertTrue(screen.toString(), screen.contains("hint: ${activity.getString(R.string.login_phone_hint)}"))
        assertTrue(screen.toString(), screen.contains("hint: ${activity.getString(R.string.login_password_hint)}"))
        // The button line is matched by prefix only, so text after the label does not matter,
        // while the hint lines must match exactly.
        assertTrue(screen.toString(), screen.any { it.startsWith("button: ${activity.getString(R.string.login_button)}") })
    }
}
