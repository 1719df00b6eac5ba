/*
 * Walks from sign-in to the forgot-password screen and checks that a malformed address keeps
 * submit disabled. It then submits a valid address and checks both the success dialog's message
 * and the reset record the server keeps. setUp starts the server through SignInApp and tearDown
 * stops it.
 */
package signin

import android.widget.EditText
import io.moj.mobile.android.fleet.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.moj.mobile.android.fleet.base.view.fragment.dialog.InfoDialogFragment
import io.moj.mobile.android.fleet.base.view.fragment.dialog.SuccessDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.FleetServer

/** From sign-in, the forgot-password screen sends a reset link for an e-mail address. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @Before fun setUp() = SignInApp.startServer()
    @After fun tearDown() = SignInApp.stop()

    @Test
    fun resetLinkIsSentByEmail() {
        val activity = SignInApp.signInScreen()
        activity.requireViewById<android.view.View>(R.id.sign_in_reset_password_button).performClick()
        SignInApp.settle(500)
        assertEquals(R.id.forgotPassword_dest, SignInApp.nav(activity).currentDestination?.id)

        activity.requireViewById<android.view.View>(R.id.mode2).performClick()
        val email = activity.requireViewById<EditText>(R.id.emailEditText)
        val submit = activity.requireViewById<android.view.View>(R.id.submitButton)
        email.setText("driver@")
        SignInApp.settle(300)
        assertFalse("a malformed address cannot be sent", submit.isEnabled)

        email.setText("driver@fleet.test")
        SignInApp.settle(300)
        // The success dialog closes itself 1.5 s after it shows, so its message is taken when it resumes.
        val shown = mutableListOf<String?>()
        // Registered before submit so the dialog's resume is caught. The false argument limits the
        // callback to fragments added directly to the activity's own manager.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is SuccessDialogFragment) shown += f.requireArguments().getString(InfoDialogFragment.EXTRA_MESSAGE)
            }
        }, false)
        submit.performClick()
        // Settles in 50 ms steps, at most 60 of them (3 seconds), and stops settling as soon as a
        // message is captured.
        repeat(60) { if (shown.isEmpty()) SignInApp.settle(50) }
        assertEquals(listOf(activity.getString(R.string.reset_password_link_have_been_sent)), shown)
        // Exactly one reset request must have reached the server.
        assertEquals(1, FleetServer.records("passwordResets").size)
    }
}
