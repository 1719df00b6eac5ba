package adminonboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminOnboardingFleetsController

/**
 * Builds the fleet controller of the device-onboarding screens for a fragment; viewModelOwner
 * gives the owner of the shared fleet view model.
 */
interface AdminOnboardingFleetsControllerFactory {
    fun create(fragment: Fragment, viewModelOwner: () -> ViewModelStoreOwner): AdminOnboardingFleetsController
}
