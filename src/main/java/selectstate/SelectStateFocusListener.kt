package selectstate

import android.view.View
import io.moj.mobile.android.fleet.databinding.FragmentDriverLicenseBinding
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.license.DriverLicenseFragment

/** The licence's state field opens the list of states when it takes the focus. */
class SelectStateFocusListener(
    private val fragment: DriverLicenseFragment,
    private val binding: FragmentDriverLicenseBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.stateInput.clearFocus()
            fragment.viewModel.publishStateList()
        }
    }
}
