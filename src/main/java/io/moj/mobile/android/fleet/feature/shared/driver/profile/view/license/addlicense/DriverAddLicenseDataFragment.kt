/*
 * Shows a form for entering driver license data, with the layout bound to a LicenseScanViewModel
 * built from the crop result and bootstrap option in the navigation arguments. onCreateView
 * inflates the binding, onViewCreated sets up the widgets, and onActivityCreated, which runs after
 * both, subscribes to the view model's navigation, error and save streams. A successful save hides
 * the keyboard, shows a success dialog and notifies a photo-flow view model shared across the
 * nav_license_photo_flow graph. restoreState feeds a string from a returned Bundle into the view
 * model's state selection.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.addlicense

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.view.activity.NavigationResult as StateRestorer
import com.google.android.material.snackbar.Snackbar
import app.geometry.Bounds
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.sharedGraphViewModel
import io.moj.mobile.android.fleet.base.util.extension.showNetworkErrorDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.databinding.FragmentDriverAddLicenseDataBinding
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicensePhotoFlowVM
import io.moj.mobile.android.fleet.util.extensions.hideKeyboardInFragment
import io.moj.mobile.android.fleet.util.extensions.showSuccessDialog
import app.driver.license.LicenseScanViewModel
import logging.AppLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import textinput.EditTextAdapter
import app.util3.simpleClassName
import app.navigation.NavAction

class DriverAddLicenseDataFragment : BaseFragment(), StateRestorer {

    private val navArgs: DriverAddLicenseDataFragmentArgs by navArgs()
//================================================ VIEW MODELS ===============================================================

    private val viewModel: LicenseScanViewModel by viewModel {
        // Both values are read from the navigation arguments and passed as Koin parameters when
        // the view model is first created, so the arguments must be present by then.
        parametersOf(navArgs.cropResult, navArgs.bootstrapOption)
    }
    /**
     * Scoped to the nav_license_photo_flow graph, so every destination in that graph gets the same
     * instance and it outlives this fragment while the graph is on the back stack.
     */
    private val licensePhotoViewModel: LicensePhotoFlowVM by sharedGraphViewModel(R.id.nav_license_photo_flow)
//============================================ LAYOUT PROPS ===============================================================

    private lateinit var binding: FragmentDriverAddLicenseDataBinding
    private val configHolder: Bounds by inject()

//==============================================FRAGMENT LIFECYCLE =========================================================
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            // Each event is treated as a NavAction.To and its direction is handed to the nav
            // controller.
            findNavController().navigate((it as NavAction.To).direction)
        }

        // Network exceptions use the shared network dialog; anything else is logged and shown as a
        // long snackbar with the error background.
        viewModel.errorEventsView.observe(viewLifecycleOwner) { applicationException ->
            if (applicationException is NetworkException) {
                showNetworkErrorDialog(applicationException)
            } else {
                AppLogger.error(simpleClassName, "Unhandled exception", applicationException)
                // When localizedMessage is null, the exception's string form is shown instead.
                val snackbar = Snackbar.make(requireView(), applicationException.localizedMessage ?: applicationException.toString(), Snackbar.LENGTH_LONG)
                snackbar.view.setBackgroundResource(R.color.snackbar_error_background)
                snackbar.show()
            }
        }

        viewModel.saveSignals.collectWhenStarted(viewLifecycleOwner) {
            hideKeyboardInFragment()

            // The injected Bounds supplies the string resource id used as the success dialog's
            // text.
            val totalCap = getString(configHolder.bottom)

            showSuccessDialog(totalCap, null)

            // Tells the graph-scoped flow view model that license data has changed.
            licensePhotoViewModel.licenseDataUpdated()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting viewModel and lifecycleOwner lets the layout's binding expressions observe the
        // view model with the view's lifecycle.
        binding = FragmentDriverAddLicenseDataBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EditTextAdapter.editTextAdapterSet(binding.addStreetEditText)

        // flowStep is a string resource id held by the shared flow view model.
        binding.textView.text = getString(licensePhotoViewModel.flowStep)

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun restoreState(result: Bundle) {
        // Only a non-null string under "EXTRA_RESULT" reaches selectState; if the key is missing,
        // the current selection stays as it is.
        result.getString("EXTRA_RESULT")?.let {
            viewModel.selectState(it)
        }
    }

    companion object

}
