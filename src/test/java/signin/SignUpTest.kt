package signin

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.domain.OnboardingLinkData
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.SignUpFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.FleetServer

/** Job 6: the invite link opens the sign-up steps; setting a password signs the invited driver in and moves on. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Before fun setUp() = SignInApp.startServer()
    @After fun tearDown() = SignInApp.stop()

    @Test
    fun invitedDriverSetsPasswordAndContinues() {
        val code = SignInApp.requestResetToken("driver@fleet.test")
        val activity = SignInApp.signInScreen()
        SignInApp.nav(activity).navigate(R.id.signUp_dest, bundleOf("onboardingLinkData" to
            OnboardingLinkData("Dana", "Driver", "+15550100002", "driver@fleet.test", code)))
        SignInApp.settle(500)
        val graph = SignInApp.screen(activity).childFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val signUp = graph.childFragmentManager.primaryNavigationFragment as SignUpFragment

        signUp.binding.passwordInput.setText("abc")
        signUp.binding.confirmInput.setText("abc")
        signUp.binding.submitButton.performClick()
        SignInApp.settle(500)
        assertEquals(activity.getString(R.string.sign_up_error_password_length), signUp.binding.passwordLayout.error)

        signUp.binding.passwordInput.setText("NewPass123")
        signUp.binding.confirmInput.setText("NewPass123")
        signUp.binding.submitButton.performClick()
        SignInApp.settle(3_000)

        assertEquals(0, FleetServer.records("passwordResets").size)
        assertNotEquals(R.id.signUpLastProgressFragment, graph.navController.currentDestination?.id)
    }
}
