/*
 * Runs the vehicle-setup step of device onboarding. It binds the view model to the layout and
 * hooks a fleet controller to the fleet name view. The active fleet outcome and the VIN mode
 * together decide whether the secondary button is enabled and whether the error view shows.
 * onViewCreated sets up the toolbar and the click listeners, and adds a fragment result listener
 * that copies edited vehicle data back into the view model. Screen parameters come from navArgs
 * through AlertDetailsArgsMapper, and back presses open the exit dialog.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup

import org.koin.core.parameter.ParametersHolder
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import mapper.AlertDetailsArgsMapper
import app.outcome.Outcome
import android.os.Bundle
import android.view.View
import io.moj.mobile.android.fleet.base.util.extension.collectWhenCreated
import io.moj.mobile.android.fleet.base.util.extension.collectWhenResumed
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentSetupVehicleBinding
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit.EditVehicleEntity
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.BaseDeviceOnboardingFragment
import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminOnboardingFleetsController as OnboardingFleetsController
import adminonboarding.AdminOnboardingFleetsControllerFactory as OnboardingFleetsFactory
import io.moj.mobile.android.fleet.app.helpers.toDp
import org.koin.android.ext.android.inject
import androidx.fragment.app.setFragmentResultListener as registerFragmentResultListener

class SetupVehicleFragment :
    BaseDeviceOnboardingFragment<SetupVehicleFragmentVM, FragmentSetupVehicleBinding>(R.layout.fragment_setup_vehicle) {

    /**
     * Lazily read. Its params feed both the Koin parameters definition and the analytics screen
     * name.
     */
    private val navArgs by navArgs<SetupVehicleFragmentArgs>()
    private val onboardingFleetsFactory: OnboardingFleetsFactory by inject()
    /**
     * Assigned in bindViewModel. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onboardingFleetsController: OnboardingFleetsController

    override fun bindViewModel(vm: SetupVehicleFragmentVM, binding: FragmentSetupVehicleBinding) {
        super.bindViewModel(vm, binding)
        binding.viewModel = vm

        // The activity is passed as a lambda, so requireActivity runs only when the controller
        // calls it.
        val controller = onboardingFleetsFactory.create(this) { requireActivity() }
        onboardingFleetsController = controller
        controller.bind(binding.fleetNameView, binding.contentLayout, null)
        // The same active-fleet flow is handed to the view model as fleetState, so the view model
        // and this collector read one source.
        val selectedFleet = onboardingFleetsController.activeFleetState().also {
            vm.fleetState = it
        }
        // On Success, the button is enabled only in VIN_DETECTED mode with a fleet whose name
        // differs from the error-group string. The error view shows only in VIN_DETECTED mode when
        // the name equals that string. For example, in VIN_DETECTED mode with the error-group
        // name, the button is disabled and the error view is visible.
        selectedFleet.collectWhenResumed(viewLifecycleOwner.lifecycleScope) {
            if (it is Outcome.Success) {
                binding.secondaryButton.isEnabled =
                    vm.mode.value == SetupVehicleFragmentVM.Mode.VIN_DETECTED &&
                        it.result.name != getString(R.string.onborading_text_error_field_group)
                binding.errorView.visibility =
                    if (vm.mode.value == SetupVehicleFragmentVM.Mode.VIN_DETECTED &&
                        it.result.name == getString(R.string.onborading_text_error_field_group)
                    ) View.VISIBLE else View.GONE
            } else if (it is Outcome.Error) {
                // On Error, both the enabled button and the visible error view depend only on
                // being in VIN_DETECTED mode.
                binding.secondaryButton.isEnabled = vm.mode.value == SetupVehicleFragmentVM.Mode.VIN_DETECTED
                binding.errorView.visibility =
                    if (vm.mode.value == SetupVehicleFragmentVM.Mode.VIN_DETECTED) View.VISIBLE else View.GONE
            } else {
                // Any outcome that is neither Success nor Error disables the button, but
                // VIN_DETECTED mode still shows the error view.
                binding.secondaryButton.isEnabled = false
                binding.errorView.visibility =
                    if (vm.mode.value == SetupVehicleFragmentVM.Mode.VIN_DETECTED) View.VISIBLE else View.GONE
            }
        }
        vm.loading.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { loading ->
            binding.loadingBar.visibility = if (loading) View.VISIBLE else View.GONE
        }

        // Collected on the view's lifecycleScope, so each view has a single collector from its
        // creation on; any navigation clears the exit-dialog flag.
        vm.navigationChannel.collectWhenCreated(viewLifecycleOwner.lifecycleScope) {
            flowViewModel.isShowingExitDialog = false
        }
    }

    override fun getParametersDefinition(): () -> ParametersHolder {
        // The lambda defers reading navArgs until the parameters are requested.
        return { AlertDetailsArgsMapper.toParameters(navArgs.params) }
    }

    override fun onBackPressed(): Boolean {
        showExitDialog()
        // Returning true marks the back press as handled, so the exit dialog replaces default back
        // navigation.
        return true
    }

    override fun getAnalyticsScreenName(): String {
        // Only a null vin selects the no-VIN name. Any non-null vin, even an empty one, counts as
        // detected.
        return if (navArgs.params.vin == null) "No_Vin_Detected_Loaded"
        else "Vin_Detected_Screen_Loaded"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarBinding.title.text = getString(R.string.show_number_settings)

        binding.toolbarBinding.toolbar.setNavigationOnClickListener(
            SetupVehicleClickListener(
                this,
                SetupVehicleClickListener.BACK
            )
        )
        binding.toolbarBinding.toolbar.navigationIcon = null
        // Sets the start inset to 16 converted with toDp and the end inset to 0.
        binding.toolbarBinding.toolbar.setContentInsetsRelative(16.toDp().toInt(), 0)
        binding.toolbarBinding.logo.apply {
            setImageResource(R.drawable.ic_dot_menu_24)
            setOnClickListener(
                SetupVehicleClickListener(
                    this@SetupVehicleFragment,
                    SetupVehicleClickListener.CLOSE
                )
            )
            visibility = View.VISIBLE
        }

        // The entity is read under the key the result arrives with. The !! throws if the bundle
        // holds no EditVehicleEntity there.
        registerFragmentResultListener("request_key_edit_onboard_vehicle") { key, bundle ->
            bundle.getParcelable<EditVehicleEntity>(key)!!.apply {
                with(viewModel) {
                    this.vehicleName.value = this@apply.vehicleName
                    this.vin.value = this@apply.vin
                    // A null odometer, or any null along the chain, yields an empty string rather
                    // than "null".
                    this.odometerText.value =  this@apply.odometer?.truncate()?.value?.toInt()?.toString().orEmpty()
                    // Mode changes to VIN_DETECTED only for a non-empty vin. An empty vin leaves
                    // the current mode unchanged.
                    if (this@apply.vin.isNotEmpty()) {
                        this.modeState.value = SetupVehicleFragmentVM.Mode.VIN_DETECTED
                    }
                }
            }
        }

        binding.primaryButton.setOnClickListener(
            SetupVehicleClickListener(
                this,
                SetupVehicleClickListener.FINISH
            )
        )
        // LETS_GO fires only while the fleet collector in bindViewModel keeps this button enabled.
        binding.secondaryButton.setOnClickListener(
            SetupVehicleClickListener(
                this,
                SetupVehicleClickListener.LETS_GO
            )
        )
    }
}
