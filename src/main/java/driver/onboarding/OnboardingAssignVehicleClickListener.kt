/*
 * Handles a click on the onboarding assign-vehicle screen by the action code given at
 * construction; skipping marks the profile step as skipped in the shared sign-up data, then
 * navigates away.
 */
package driver.onboarding

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ActionOnlyNavDirections
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle.OnboardingAssignVehicleFragment
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph.SignUpGraphViewModel

internal class OnboardingAssignVehicleClickListener (val fragment: OnboardingAssignVehicleFragment, val vehicleClickAction: Int): View.OnClickListener {
  companion object {
    const val DEFAULT_INDEX = 0
    const val SKIP_ASSIGNMENT_INDEX = 1
  }

  override fun onClick(view: View) {
    // Only 0 is the default; any other code, not just SKIP_ASSIGNMENT_INDEX, takes the skip path.
    when (vehicleClickAction) {
      DEFAULT_INDEX -> {
      }

      else -> {
        val sharedViewModel = fragment.sharedViewModel
        sharedViewModel.onboardingLinkData.isProfileInfoWasSkipped = true
        // raw navigation action id
        NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(2131361892))
      }
    }
  }
}
