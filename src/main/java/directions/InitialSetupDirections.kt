package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.domain.OnboardingLinkData

/**
 * Splash to the driver sign-up graph, carrying the onboarding link under the argument name that
 * SignUpGraphFragmentArgs reads.
 */
data class InitialSetupDirections(val onboardingLinkData: OnboardingLinkData) : NavDirections {
    override val actionId: Int = R.id.action_splash_to_signUp

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("onboardingLinkData", onboardingLinkData) }
}
