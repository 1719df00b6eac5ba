/*
 * Shows one vehicle's maintenance overview. The fragment's own view model supplies a details
 * state: success fills the labeled cells, the image and the cost label, while an error swaps in an
 * error view whose retry reloads. A view model shared with the parent fragment carries events both
 * ways. Receipt-wizard results and vehicle edits trigger a reload here, while a successful load
 * publishes the vehicle id and the edit button hands the current details to the host.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.overview

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.base.util.binding.bindEnabled
import io.moj.mobile.android.fleet.base.util.binding.bindVisible
import io.moj.mobile.android.fleet.base.util.extension.collectWhenCreated
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import mapper.AlertDetailsArgsMapper
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.java.sdk.model.enums.DistanceUnit
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.databinding.FragmentMaintenanceVehicleOverviewBinding
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.MaintenanceVehicleDetailsHostVM
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class MaintenanceVehicleOverviewFragment : BaseVMFragment<MaintenanceVehicleOverviewVM, FragmentMaintenanceVehicleOverviewBinding>(
    R.layout.fragment_maintenance_vehicle_overview
) {
    companion object {
        private const val EXTRA_MAINTENANCE_PARAMS = "extra_maintenance_params"
    }

    /**
     * Read lazily on first access, so arguments must already be set. It is null when the bundle
     * has no entry under the key.
     */
    private val params: MaintenanceVehicleDetailsParams? by lazy {
        requireArguments().getParcelable(EXTRA_MAINTENANCE_PARAMS)
    }

    // Shared with the parent host fragment
    private val hostViewModel: MaintenanceVehicleDetailsHostVM by sharedViewModel(owner = { requireParentFragment() })
    private val picasso: Picasso by inject()

    /**
     * The params are resolved when the view model is created and passed on as is, null included.
     */
    override fun getParametersDefinition(): () -> ParametersHolder = { parametersOf(params) }

    override fun bindViewModel(viewModel: MaintenanceVehicleOverviewVM, binding: FragmentMaintenanceVehicleOverviewBinding) {
        super.bindViewModel(viewModel, binding)
        // Collectors use the view's lifecycle rather than the fragment's, so they end with the
        // view and never write into a binding from a destroyed view.
        val coroutineScope = viewLifecycleOwner.lifecycleScope

        viewModel.vehicleDetailsState.collectWhenStarted(coroutineScope) { state ->
            when (state) {
                is MaintenanceVehicleOverviewVM.VehicleDetailsState.Success -> {
                    // Both visibilities are set on every success so that content returns after an
                    // earlier error state had hidden it.
                    binding.errorBaseView.isVisible = false
                    binding.linearLayout.isVisible = true
                    val vehicle = state.maintenanceVehicleDetailsVO
                    binding.tenthCell.setValue(vehicle.vehicleColor)
                    binding.eleventhCell.setValue(vehicle.vehicleName)
                    binding.thirdCell.setValue(vehicle.fleetName)
                    binding.sixthCell.setValue(vehicle.vehicleId)
                    binding.eighthCell.setValue(vehicle.serviceIntervalDisplayString)
                    binding.fifthCell.setValue(vehicle.nextServiceDisplayString)
                    binding.seventhCell.setValue(vehicle.serviceDueInDisplayString)
                    binding.fourthCell.setValue(vehicle.lastServiceDisplayString)
                    binding.ninthCell.setValue(vehicle.totalSpentDisplayString)
                    binding.secondCell.setValue(vehicle.costDisplayString)
                    binding.firstCell.setValue(vehicle.averageSpentDisplayString)

                    // For a Url, Picasso shows the placeholder while loading and the error
                    // drawable on failure. fit and centerCrop scale the image to the view's
                    // measured size.
                    when (val image = vehicle.vehicleImageVO) {
                        is ImageVO.File -> throw UnsupportedOperationException()
                        is ImageVO.Url -> AlertDetailsArgsMapper.load(picasso, image.url, false)
                            .placeholder(R.drawable.ic_vehicle_placeholder)
                            .fit()
                            .centerCrop()
                            .error(R.drawable.ic_vehicle_error)
                            .into(binding.imageView)
                        is ImageVO.Resource -> {
                            // Cancels any pending Url request into the same view, so a late
                            // network load cannot overwrite the resource image.
                            picasso.cancelRequest(binding.imageView)
                            binding.imageView.setImageResource(image.resourceId)
                        }
                    }

                    // Only the cost cell's label depends on the unit; its value comes from
                    // costDisplayString. For example, MILES selects the cost_ml string.
                    when (vehicle.costDistanceUnit) {
                        DistanceUnit.KILOMETERS -> {
                            binding.secondCell.setLabel(getString(R.string.maintenance_vehicle_overview_label_cost_km))
                        }
                        DistanceUnit.MILES -> {
                            binding.secondCell.setLabel(getString(R.string.maintenance_vehicle_overview_label_cost_ml))
                        }
                        else -> throw IllegalArgumentException("Unknown distance unit")
                    }

                    // Set only on success, so after an error the host keeps whatever id it held
                    // before.
                    hostViewModel.selectedVehicleId = vehicle.vehicleId
                }
                is MaintenanceVehicleOverviewVM.VehicleDetailsState.Error -> {
                    binding.linearLayout.isVisible = false
                    binding.errorBaseView.apply {
                        isVisible = true
                        // The retry calls loadVehicleDetails, whose new state arrives back in this
                        // same collector.
                        showError(state.throwable) {
                            viewModel.loadVehicleDetails()
                        }
                    }
                }
                // With no state yet, the views keep their current visibility.
                null -> Unit
            }
        }

        // Each emission triggers a full reload, and the emitted value itself is ignored.
        hostViewModel.receiptWizardResults.collectWhenCreated(coroutineScope) {
            viewModel.loadVehicleDetails()
        }

        hostViewModel.vehicleEdited.collectWhenCreated(coroutineScope) {
            viewModel.loadVehicleDetails()
        }

        binding.progressBar.bindVisible(viewLifecycleOwner, viewModel.loading)
        // The button is enabled only while successFlow allows it. The click handler below still
        // checks the state itself.
        binding.button.bindEnabled(viewLifecycleOwner, viewModel.successFlow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is read at click time. If it is not Success, the click does nothing.
        binding.button.setOnClickListener {
            (viewModel.vehicleDetailsState.value as? MaintenanceVehicleOverviewVM.VehicleDetailsState.Success)
                ?.let { hostViewModel.editVehicle(it.maintenanceVehicleDetailsVO) }
        }
    }
}
