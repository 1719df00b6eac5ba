/*
 * Routes a click on the onboarding start-select-vehicle screen by its action code: seeing the
 * vehicle opens its details when one is assigned or vehicle assignment otherwise, and skipping
 * marks onboarding complete in shared sign-up data before navigating.
 */
package driver.onboarding

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import navigation.NavAction
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle.OnboardingStartSelectVehicleFragment
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph.SignUpGraphViewModel

class OnboardingStartSelectVehicleClickListener (val fragment: OnboardingStartSelectVehicleFragment, val vehicleClickAction: Int): View.OnClickListener {
  companion object {
    const val DEFAULT_FLAG = 0
    const val SEE_MY_VEHICLE_FLAG = 1
    const val SKIP_ASSIGNMENT_FLAG = 2
  }

  override fun onClick(view: View) {
    when (vehicleClickAction) {
      DEFAULT_FLAG -> {
      }
      SEE_MY_VEHICLE_FLAG -> {
        // Both destinations get the bootstrap options; only the details one also gets the assigned
        // vehicle info.
        if (fragment.hasVehicle) {
          NavHostFragment.findNavController(fragment).navigate(SelectionToVehicleDetailsAction(fragment.bootstrapOptions, fragment.assignedVehicleInfo))
        } else {
          NavHostFragment.findNavController(fragment).navigate(SelectVehicleToAssignVehicleAction(fragment.bootstrapOptions))
        }
      }

      else -> {
        // Any code other than 0 and 1 lands here; the cast throws unless the graph view model is a
        // SignUpGraphViewModel.
        val sharedViewModel = fragment.graphViewModel.value as SignUpGraphViewModel
        sharedViewModel.onboardingLinkData.isCompleted = true
        // raw navigation action id
        NavHostFragment.findNavController(fragment).navigate(NavAction(2131361940))
      }
    }
  }
}
