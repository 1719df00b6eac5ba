/*
 * Handles a click on the profile edit screen for one fixed action: going back, or clearing the
 * field messages, validating, and sending the edited names and phone to the view model. It reads
 * the fragment's binding and view model directly, so it must only fire while the fragment's view
 * exists.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import android.view.View
import hf.ProfileUpdate

class ProfileEditClickListener(
    private val fragment: ProfileEditFragment,
    private val actionId: Int
) : View.OnClickListener {

    // Action 0 navigates back; any other action submits the profile form.
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }

            else -> {
                // The !! throws if the fragment's view binding is already gone.
                val binding = fragment.binding!!
                binding.secondTitleLayout.additionalInfoMessage = null
                binding.thirdTitleLayout.additionalInfoMessage = null
                binding.firstTitleLayout.additionalInfoMessage = null
                if (fragment.validateInputs()) {
                    val viewModel = fragment.viewModel
                    val firstName = binding.secondEditText.text.toString()
                    val secondName = binding.thirdEditText.text.toString()
                    val phone = binding.countryCodeEditText.getPhoneNumber()

                    viewModel.launchScoped { viewModel.updateProfileInfo(ProfileUpdate(firstName, secondName, phone)) }
                } else {
                    // The loading flag is reset only on failed validation; otherwise the launched
                    // update owns it.
                    fragment.viewModel.loadingState.value = false
                }
            }
        }
    }

}
