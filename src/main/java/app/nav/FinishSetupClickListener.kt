/*
 * Handles a click on the finish-setup screen by a fixed action code. One code sends the fragment's
 * view model to admin home, and any other code triggers the activity's back handling.
 */
package app.nav

import android.view.View
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupFragment

class FinishSetupClickListener(
    private val fragment: FinishSetupFragment,
    private val action: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        // 0 finishes the setup; any other value navigates back
        when (action) {
            0 -> {
                fragment.viewModel.value.navigateToAdminHome()
            }
            else -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
