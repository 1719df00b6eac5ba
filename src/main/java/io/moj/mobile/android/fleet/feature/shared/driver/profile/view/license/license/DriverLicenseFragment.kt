/*
 * Shows a driver's license form and connects its screen to a view model created with the bootstrap
 * option from the navigation arguments. onCreateView inflates the data binding and gives it the
 * view model. onViewCreated attaches the input helpers and click handlers, then observes the view
 * model's streams for navigation, load errors, a confirm dialog, error dialogs and save success.
 * Results returned from other screens arrive through restoreState: a cropped photo path becomes
 * the license image, and a returned string selects a state. binding and expirationDateWatcher are
 * lateinit, so they can only be used after onCreateView and onViewCreated have set them.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.view.activity.NavigationResult as StateRestorer
import app.geometry.Bounds
import app.helpers.ErrorMessages
import app.lifecycle3.ResultLiveData.ResultState
import app.navigation.NavAction
import selectstate.SelectStateFocusListener
import org.apache.commons.lang3.StringUtils
import watchers.ExpirationDateWatcher
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showConfirmDialog
import io.moj.mobile.android.fleet.base.util.extension.showErrorDialog
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.databinding.FragmentDriverLicenseBinding
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicenseCropResult
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import io.moj.mobile.android.fleet.util.extensions.hideKeyboardInFragment
import io.moj.mobile.android.fleet.util.extensions.showSuccessDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DriverLicenseFragment : BaseFragment(), StateRestorer {

    internal val navArgs by navArgs<DriverLicenseFragmentArgs>()
    internal val viewModel by viewModel<DriverLicenseFragmentVM> {
        // navArgs is read lazily, only when the view model is first accessed, so the arguments
        // must be present by then.
        parametersOf(navArgs.bootstrapOption)
    }
    private val licenseConfig by inject<Bounds>()
    internal val userRoleEventHelper by inject<UserRoleEventHelper>()
    private lateinit var binding: FragmentDriverLicenseBinding
    private lateinit var expirationDateWatcher: ExpirationDateWatcher

    /**
     * Returns the view model's form validity. Only when the form is valid does it also call
     * onCancelClick before returning true; an invalid form returns false with no other call.
     */
    override fun isValid(): Boolean {
        return viewModel.isFormValid().also { if (it) viewModel.onCancelClick() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDriverLicenseBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Binding to the view lifecycle rather than the fragment lifecycle makes layout LiveData
        // bindings stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The expiration field sits inside the expiryInfo include; requireViewById throws if
        // license_expiration_et is not there.
        expirationDateWatcher = ExpirationDateWatcher.attach(binding.expiryInfo.requireViewById<EditText>(R.id.license_expiration_et))

        binding.stateInput.onFocusChangeListener = SelectStateFocusListener(this, binding)

        binding.toolbar.setNavigationOnClickListener {
            hideKeyboardInFragment()
            findNavController().navigateUp()
        }

        // licenseConfig.top is used as a string resource id.
        binding.titleView.setText(getString(licenseConfig.top))

        binding.errorBaseLayout.actionButton.setOnClickListener {
            viewModel.logErrorAction()
            // Retry first logs the error action and then reloads the license with true.
            viewModel.loadLicense(true)
        }

        binding.licenseIcon.setOnClickListener {
            // Analytics runs in the view lifecycle scope and does not hold up the image request
            // below.
            analyticsTracker.trackIO(viewLifecycleOwner.lifecycleScope,
                block = {
                    userRoleEventHelper.getUserEvent(UserRoleEvent.DRIVER_LICENSE_REUPLOAD_IMAGE_ICON_TAPPED)
                }
            )
            viewModel.licenseImageRequest()
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { command ->
            hideKeyboardInFragment()
            val navController = findNavController()
            // Only To and Back are handled; any other NavAction throws and crashes the screen.
            when (command) {
                is NavAction.To -> navController.navigate(command.direction)
                is NavAction.Back -> navController.navigateUp()
                else -> throw IllegalArgumentException("Unknown command")
            }
        }

        // Only the Error state changes the UI here, by putting the resolved message into the error
        // layout; Success, Loading and Idle do nothing in this observer.
        viewModel.progressStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultState.Success -> {
                }

                is ResultState.Error -> {
                    binding.errorBaseLayout.setMessage(ErrorMessages.getDisplayMessage(requireContext(), state.error))
                }

                is ResultState.Loading -> {
                }

                ResultState.Idle -> {

                }
            }
        }

        // The confirm action posts NavAction.Back to navigationEvents, so the navigation observer
        // above handles leaving the screen.
        viewModel.eventFlow.collectWhenStarted(viewLifecycleOwner) {
            showConfirmDialog(
                false,
                title = getString(R.string.add_new_vehicle_dialog_title),
                message = getString(R.string.add_new_vehicle_dialog_message),
                positiveText = getString(R.string.common_confirm),
                positiveAction = { dialog, _ ->
                    viewModel.showLicense(viewModel.driverLicense)
                    viewModel.navigationEvents.setValue(NavAction.Back())
                    dialog.cancel()
                },
                negativeText = getString(R.string.common_cancel),
                negativeAction = { dialog, _ ->
                    dialog.cancel()
                },
                onCancel = null
            )
        }
        viewModel.errorEventsView.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }

        // For each save signal, the keyboard is hidden and the success dialog is shown with
        // licenseConfig.right before navigating up at once.
        viewModel.saveSignals.collectWhenStarted(viewLifecycleOwner) {
            hideKeyboardInFragment()
            showSuccessDialog(
                message = getString(licenseConfig.right), onShown = null
            )
            findNavController().navigateUp()
        }
    }

    override fun restoreState(bundle: Bundle) {
        // Falls back to the placeholder icon when the crop result has no usable image path.
        bundle.getParcelable<LicenseCropResult>("result_license_crop")?.run {
            viewModel.licenseImageState.setValue(
                croppedImagePath.takeUnless { StringUtils.isEmpty(it) }
                    ?.let {
                        // For example, a path "/x.jpg" gives ImageVO.File("/x.jpg"), while null or
                        // "" gives the permit_icon resource.
                        ImageVO.File(it)
                    } ?: ImageVO.Resource(R.drawable.permit_icon)
            )
        }

        // A missing "EXTRA_RESULT" key leaves the selected state unchanged.
        bundle.getString("EXTRA_RESULT")?.run { viewModel.selectState(this) }
    }
}
