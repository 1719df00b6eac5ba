/*
 * Fragment screen for editing a vehicle during device onboarding. It binds the name, odometer and
 * VIN fields two-way to the view model's flows and labels the distance fields with the current
 * measuring system's unit. It enables the save button from one of two view-model flows, chosen by
 * whether the VIN is empty at bind time. When the VIN is empty it also hands the fleet selection
 * views to a controller built from an injected factory, and it watches that controller's active
 * fleet state. Back handling shows a confirmation dialog whenever the view model reports build
 * changes, and the toolbar's back button goes through the same check.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminOnboardingFleetsController as OnboardingFleetsController
import adminonboarding.AdminOnboardingFleetsControllerFactory as OnboardingFleetsControllerFactory
import app.input.filter.SanitizingInputFilter
import io.moj.mobile.android.fleet.base.util.binding.bindEnabled
import io.moj.mobile.android.fleet.base.util.binding.bindText as bindTextTwoWay
import io.moj.mobile.android.fleet.base.util.binding.bindVisible
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import io.moj.mobile.android.fleet.base.util.extension.collectWhenResumed
import io.moj.mobile.android.fleet.base.util.extension.confirmDialog
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.FragmentEditVehicleBinding
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice.BaseDeviceOnboardingFragment
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.map
import formatting.NumberInputFormatter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import app.outcome.Outcome

class EditVehicleFragment :
    BaseDeviceOnboardingFragment<EditVehicleFragmentVM, FragmentEditVehicleBinding>(R.layout.fragment_edit_vehicle) {

    private val navArgs: EditVehicleFragmentArgs by navArgs()

    /**
     * Lazy, so Koin resolves the factory only at the first value access in bindViewModel.
     */
    private val onboardingFleetsControllerFactory: Lazy<OnboardingFleetsControllerFactory> = inject()

    /**
     * Assigned in bindViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onboardingFleetsController: OnboardingFleetsController

    override fun onBackPressed(): Boolean {
        // Returns true once the dialog is shown, so the caller treats back as handled. The save
        // choice has an empty listener and triggers neither submit nor navigation; only discard
        // navigates back. Without build changes it returns false and leaves back handling to the
        // caller.
        return if (viewModel.buildChanged.value) {
            confirmDialog(
                this,
                false,
                getString(R.string.edit_vehicle_title),
                getString(R.string.edit_vehicle_cancel_message),
                getString(R.string.edit_vehicle_save),
                { _, _ -> },
                getString(R.string.edit_vehicle_discard),
                { _, _ ->
                    viewModel.navigateBack()
                },
                null,
            )
            true
        } else {
            false
        }
    }

    override fun getAnalyticsScreenName() = "Onboard_Edit_Screen_Loaded"

    override fun bindViewModel(viewModel: EditVehicleFragmentVM, binding: FragmentEditVehicleBinding) {
        super.bindViewModel(viewModel, binding)
        binding.vehicleName.bindTextTwoWay(viewLifecycleOwner, viewModel.nameFlow)
        binding.vehicleOdometer.bindTextTwoWay(viewLifecycleOwner, viewModel.odometerFlow)
        binding.vehicleVIN.bindTextTwoWay(viewLifecycleOwner, viewModel.vinFlow)
        // These VIN-dependent views read the VIN once at bind time and do not observe it, so
        // typing a VIN later does not hide them.
        binding.ccVinSelector.isVisible = viewModel.vinFlow.value?.isEmpty() == true
        binding.txtVinHint.isVisible = viewModel.vinFlow.value?.isEmpty() == true
        binding.txtNote.isVisible = viewModel.vinFlow.value?.isEmpty() == true
        // Passes the index range 3 to 4 of the service interval label to the view model's
        // superscript builder.
        binding.thirdLabel.text = EditVehicleFragmentVM.buildSuperscriptText(
            start = 3,
            end = 4,
            text = getString(R.string.edit_vehicle_service_interval),
        )
        binding.txtVinHint.text = EditVehicleFragmentVM.buildSuperscriptText(
            start = 0,
            end = 1,
            text = getString(R.string.edit_vehicle_subtitle),
        )
        // Both measuring systems take the same branch, so both distance labels always show that
        // system's long-distance unit.
        when (viewModel.measuringSystem) {
            MeasuringSystemType.METRIC,
            MeasuringSystemType.IMPERIAL,
            -> {
                val unit = requireContext().getString(viewModel.measuringSystem.longDistanceStringRes)
                binding.firstLabel.text = unit
                binding.secondLabel.text = unit
            }
        }
        // Must run before the branch and the collection below, which both use the controller; the
        // lambda supplies the activity on demand.
        onboardingFleetsController = onboardingFleetsControllerFactory.value.create(this) { requireActivity() }
        // Fleet selection is only offered while the vehicle has no VIN yet
        if (viewModel.vinFlow.value.isEmpty()) {
            onboardingFleetsController.bind(binding.txtFleetDesc, binding.ccFleetSelector, binding.txtNote)
            // With no VIN, saving depends on canSubmit; with a VIN, it depends on hasChanges.
            binding.saveBtn.bindEnabled(viewLifecycleOwner, viewModel.canSubmit)
            binding.ccFleetSelector.isVisible = true
        } else {
            binding.saveBtn.bindEnabled(viewLifecycleOwner, viewModel.hasChanges)
            binding.ccFleetSelector.isVisible = false
        }

        // Collection starts whether or not the controller was bound above. Every Success outcome
        // received while resumed writes the service-interval error text into blankFlow.
        onboardingFleetsController.activeFleetState().collectWhenResumed(viewLifecycleOwner.lifecycleScope) { outcome ->
            if (outcome is Outcome.Success) {
                viewModel.blankFlow.value = getString(R.string.edit_vehicle_service_interval_error)
            }
        }

        // The first unit label is visible only while the odometer text is non-blank; for example,
        // "" or "  " hides it.
        binding.firstLabel.bindVisible(
            viewLifecycleOwner,
            viewModel.odometerFlow.map { odometer ->
                !odometer.isBlank()
            },
        )
    }

    /**
     * Supplies navArgs.params as Koin parameters for this screen's injection.
     */
    override fun getParametersDefinition(): ParametersDefinition = { parametersOf(navArgs.params) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarBinding.title.text = getString(R.string.edit_vehicle_label)
        // If onBackPressed showed the dialog, nothing more happens here; otherwise the fragment
        // navigates back directly.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener {
            if (!onBackPressed()) {
                viewModel.navigateBack()
            }
        }
        binding.saveBtn.setOnClickListener {
            viewModel.submit()
        }

        // Both numeric fields use the same formatter arguments and US grouping, so a value of
        // 1234567 is shown as 1,234,567.
        NumberInputFormatter(binding.vehicleOdometer, 7, 0) { value ->
            NumberFormat.getNumberInstance(Locale.US).format(value.toDouble()).toString()
        }.attach()
        NumberInputFormatter(binding.vehicleServiceInterval, 7, 0) { value ->
            NumberFormat.getNumberInstance(Locale.US).format(value.toDouble()).toString()
        }.attach()
        // Appends to the existing filters rather than replacing them, so any filters already set
        // on the field stay in effect.
        binding.vehicleVIN.filters = binding.vehicleVIN.filters.plus(SanitizingInputFilter())
    }
}
