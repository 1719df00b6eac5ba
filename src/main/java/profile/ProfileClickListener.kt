/*
 * Handles clicks on ProfileFragment, with behaviour chosen by clickIdentifier. A value of 0 posts
 * navigation to profile edit with the loaded profile, and 1 does nothing. Any other value opens
 * MeasurementDialogFragment preloaded with the current measuring system.
 */
package profile

import android.view.View

import androidx.core.os.bundleOf

import app.navigation.NavAction
import app.util3.simpleClassName

import io.moj.mobile.android.fleet.feature.shared.profile.view.MeasurementDialogFragment
import io.moj.mobile.android.fleet.feature.shared.profile.view.ProfileFragment

internal class ProfileClickListener(private val view: ProfileFragment, private val clickIdentifier: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickIdentifier) {
            0 -> {
                val viewModel = view.viewModel
                // No navigation is posted while profileLiveData holds no profile.
                viewModel.profileLiveData.value?.let {
                    // postValue lets this run off the main thread; the event is delivered later on
                    // it.
                    viewModel.navigationEvents.postValue(NavAction.To(ProfileEditDirection(viewModel.bootstrapOptions, it)))
                }
            }
            1 -> {

            }
            else -> {
                val viewModel = view.viewModel
                val selectedMeasurement = viewModel.measurementPreferences.getMeasuringSystemType(viewModel.context).key
                // The current system key is handed to the dialog under the selected_value
                // argument.
                val bundle = bundleOf("selected_value" to selectedMeasurement)
                val measurementDialogFragment = MeasurementDialogFragment()
                measurementDialogFragment.arguments = bundle
                // The fragment itself receives the selection, so ProfileFragment must be usable as
                // the dialog's listener type.
                measurementDialogFragment.listener = view
                // The dialog is shown in the child fragment manager, tagged with its
                // simpleClassName.
                measurementDialogFragment.show(view.childFragmentManager, measurementDialogFragment.simpleClassName)
            }
        }
    }
}
