package signin

import android.widget.EditText
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.dialog.SuccessDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.FleetServer

/** Job 4: from sign-in, the forgot-password screen sends a reset link for an e-mail address. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @Before fun setUp() = SignInApp.startServer()
    @After fun tearDown() = SignInApp.stop()

    @Test
    fun resetLinkIsSentByEmail() {
        val activity = SignInApp.signInScreen()
        SignInApp.nav(activity).navigate(R.id.action_signIn_to_forgotPassword)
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
        submit.performClick()
        SignInApp.settle()

        assertEquals(1, FleetServer.records("passwordResets").size)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SuccessDialogFragment>().single()
        assertTrue(SignInApp.viewWithText(dialog.requireView(), activity.getString(R.string.reset_password_link_have_been_sent)) != null)
    }
}
