/*
 * Requests a reset token for the driver, launches the app from a reset link carrying it, and
 * checks that the link lands on the reset screen. A too-weak password must be rejected with the
 * layout's error; a valid one is then submitted. The test expects the reset record to be gone and
 * the driver activity to start. all() and views() find the form's fields by type, in tree order.
 */
package signin

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.widget.ProgressButton
import io.moj.mobile.android.fleet.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.FleetServer

/** Password reset from the start (StartApp's link): a reset link opens the reset screen in the running sign-in activity; the new password signs the driver in. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    @Before fun setUp() = SignInApp.startServer()
    @After fun tearDown() = SignInApp.stop()

    @Test
    fun linkResetsPasswordAndSignsIn() {
        val token = SignInApp.requestResetToken("driver@fleet.test")
        val activity = StartApp.launch(link = "https://fleet.test/reset-password?resetToken=$token&id=driver@fleet.test").get() as FragmentActivity
        assertEquals(R.id.resetPassword_dest, SignInApp.nav(activity).currentDestination?.id)

        val screen = SignInApp.screen(activity).requireView()
        // The first two text fields in tree order are taken as password and confirmation. The
        // destructuring throws if fewer than two are found.
        val (password, confirm) = all<TextInputEditText>(screen)
        val submit = all<ProgressButton>(screen).single()
        password.setText("abc")
        confirm.setText("abc")
        submit.performClick()
        SignInApp.settle(500)
        // The error is read from the first TextInputLayout in tree order.
        assertEquals(activity.getString(R.string.password_validation_is_too_weak), all<TextInputLayout>(screen).first().error)

        password.setText("NewPass123")
        confirm.setText("NewPass123")
        submit.performClick()
        SignInApp.settle(3_000)

        assertEquals(0, FleetServer.records("passwordResets").size)
        assertEquals("io.moj.mobile.android.fleet.feature.driver.DriverActivity",
            shadowOf(activity).nextStartedActivity?.component?.className)
    }

    private inline fun <reified T : View> all(root: View): List<T> = views(root).filterIsInstance<T>()

    /**
     * Pre-order and depth first: the root, then each child's subtree in child index order. A view
     * that is not a ViewGroup gives a one-item list.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
