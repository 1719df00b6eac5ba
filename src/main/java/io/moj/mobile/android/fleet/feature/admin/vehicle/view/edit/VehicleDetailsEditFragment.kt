/*
 * Shows an edit form for one vehicle, with a data-bound view model built from the navigation
 * arguments fleetId, fleetedVehicleId and vehicleId. The fragment switches between the content,
 * progress and error panels as the load state changes. It shows save errors in a dialog and, once
 * a save finishes, returns to the previous screen with a result flag. When the view model reports
 * unsaved changes, a back press asks whether to discard them before leaving.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.helpers.ErrorMessages
import app.lifecycle3.ResultLiveData
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.base.util.extension.showErrorDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentVehicleDetailsEditBinding
import io.moj.mobile.android.fleet.util.extensions.hideKeyboardInFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.widget.ThousandsTextWatcher

class VehicleDetailsEditFragment : BaseFragment() {

    private val argsLazy by navArgs<VehicleDetailsEditFragmentArgs>()

    /**
     * The view model is created on first access, with the three arguments passed in this order.
     */
    private val viewModelLazy: VehicleDetailsEditVM by viewModel {
        parametersOf(argsLazy.fleetId, argsLazy.fleetedVehicleId, argsLazy.vehicleId)
    }

    private lateinit var binding: FragmentVehicleDetailsEditBinding

    /**
     * Returns true when a discard dialog is shown instead of leaving. "Stay" only dismisses the
     * dialog, and "leave" navigates up. Returns false when there are no changes.
     */
    override fun onBackPressed(): Boolean {
        return if (viewModelLazy.hasChanges()) {
            showConfirmDialog(
                this,
                false,
                getString(R.string.location_settings_discard_title),
                getString(R.string.location_settings_discard_desc),
                getString(R.string.location_settings_discard_stay),
                { _, _ -> },
                getString(R.string.location_settings_discard_leave),
                { _, _ -> findNavController().navigateUp() },
                null
            )
            true
        } else {
            false
        }
    }

    /** Lifecycle **/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_vehicle_details_edit, container, false)

        // Setting viewLifecycleOwner lets the layout's bound LiveData values update only while
        // this view exists.
        binding = FragmentVehicleDetailsEditBinding.bind(rootView).also {
            it.viewModel = viewModelLazy
            it.lifecycleOwner = viewLifecycleOwner
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the soft keyboard when the view is torn down, so it does not stay open after
        // leaving the form.
        hideKeyboardInFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.errorText.text = argsLazy.vehicleName
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Retry asks the view model to load again, which drives loadResultState back through its
        // states.
        binding.errorLayout.retryButton.setOnClickListener {
            viewModelLazy.onRetryClicked()
        }

        val thousandsTextWatcher = ThousandsTextWatcher()
        binding.nameInput.addTextChangedListener(thousandsTextWatcher)

        // Each of the four inputs, on gaining focus, smooth-scrolls the content to a y offset
        // equal to that input's bottom edge.
        binding.let {
            it.noteInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) it.scrollContent.smoothScrollTo(0, it.noteInput.bottom)
            }
            it.emailInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) it.scrollContent.smoothScrollTo(0, it.emailInput.bottom)
            }
            it.nameInput.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) it.scrollContent.smoothScrollTo(0, it.nameInput.bottom)
                }
            it.phoneInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) it.scrollContent.smoothScrollTo(0, it.phoneInput.bottom)
            }
        }

        // Exactly one panel is visible per state. Success shows the form, Error shows the error
        // panel with a message, and Loading shows the progress bar. Idle leaves the visibilities
        // unchanged.
        viewModelLazy.loadResultState.observe(viewLifecycleOwner) { loadResultState ->
            when (loadResultState) {
                is ResultLiveData.ResultState.Success -> {
                    binding.rootLayout.visibility = VISIBLE
                    binding.progressBar.visibility = GONE
                    binding.errorLayout.rootLayout.visibility = GONE
                }
                is ResultLiveData.ResultState.Error -> {
                    binding.rootLayout.visibility = GONE
                    binding.progressBar.visibility = GONE
                    binding.errorLayout.rootLayout.visibility = VISIBLE
                    // The shown text is derived from the error object through ErrorMessages, using
                    // the fragment's context.
                    binding.errorLayout.messageView.text =
                        ErrorMessages.getDisplayMessage(requireContext(), loadResultState.error)
                }
                is ResultLiveData.ResultState.Loading -> {
                    binding.rootLayout.visibility = GONE
                    binding.progressBar.visibility = VISIBLE
                    binding.errorLayout.rootLayout.visibility = GONE
                }
                is ResultLiveData.ResultState.Idle -> Unit
            }
        }

        // Every saveErrorState emission opens its own error dialog. The form stays on screen so
        // the user can try again.
        viewModelLazy.saveErrorState.observe(viewLifecycleOwner) {
            showErrorDialog(this, it)
        }

        // A finished save goes back to the previous screen with true under
        // EXTRA_VEHICLE_DETAILS_EDIT_RESULT.
        viewModelLazy.saveDone.collectWhenStarted(viewLifecycleOwner) {
            getBaseActivity().navigateBackWithResult(
                bundleOf(EXTRA_VEHICLE_DETAILS_EDIT_RESULT to true)
            )
        }
    }

    companion object {
        /**
         * The bundle key the previous screen must read to learn that an edit was saved.
         */
        const val EXTRA_VEHICLE_DETAILS_EDIT_RESULT = "extra_vehicle_details_edit_result"
    }
}
