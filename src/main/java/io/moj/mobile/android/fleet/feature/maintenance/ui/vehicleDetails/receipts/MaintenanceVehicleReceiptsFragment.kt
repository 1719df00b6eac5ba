package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import delegates.DividerDelegate
import mapper.AlertDetailsArgsMapper
import io.moj.mobile.android.fleet.base.util.extension.collectWhenCreated
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.databinding.FragmentMaintenanceVehicleReceiptsBinding
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.MaintenanceVehicleDetailsHostVM
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.MaintenanceVehicleReceiptsVM.ScreenState
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.filter.MaintenanceReceiptsFilterParams
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.filter.MaintenanceReceiptsFilterVM
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard.MaintenanceReceiptWizardParams
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams
import ui.delegate.DelegateAdapter
import navigation.EditReceiptNavigation
import navigation.FilterNavigation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.ParametersHolder
import receiptitems.ReceiptDelegate

/**
 * Receipts tab of the vehicle details screen; shares MaintenanceVehicleDetailsHostVM with its
 * parent fragment for the filter icon and navigation.
 */
class MaintenanceVehicleReceiptsFragment :
    BaseVMFragment<MaintenanceVehicleReceiptsVM, FragmentMaintenanceVehicleReceiptsBinding>(R.layout.fragment_maintenance_vehicle_receipts) {

    /**
     * Null when the argument is absent; the null is passed on to the view model parameters
     * unchanged.
     */
    private val params: MaintenanceVehicleDetailsParams? by lazy {
        requireArguments().getParcelable("extra_maintenance_params")
    }

    /**
     * Scoped to the parent fragment so every tab sees the same host instance.
     */
    private val hostVM by sharedViewModel<MaintenanceVehicleDetailsHostVM>(
        ownerProducer = { requireParentFragment() })

    private lateinit var adapter: DelegateAdapter

    override fun bindViewModel(
        viewModel: MaintenanceVehicleReceiptsVM,
        binding: FragmentMaintenanceVehicleReceiptsBinding
    ) {
        super.bindViewModel(viewModel, binding)

        viewModel.loading.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            binding.progress.isVisible = it
        }

        viewModel.screenState.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            when (it) {
                is ScreenState.SuccessState -> {
                    hostVM.setDisplayFilterIcon(it.filterVO)
                    binding.errorView.isVisible = false
                    binding.recyclerView.isVisible = true
                    adapter.items = it.items
                }

                is ScreenState.ErrorState -> {
                    // Hides the filter icon while receipts failed to load.
                    hostVM.setDisplayFilterIcon(null)
                    binding.recyclerView.isVisible = false
                    binding.errorView.isVisible = true
                    // The retry action reloads receipts through the same screen state flow.
                    binding.errorView.showError(it.throwable) {
                        viewModel.loadReceipts()
                    }
                }

                // No state yet: only the list is cleared; the error view and filter icon keep
                // their last values.
                null -> {
                    adapter.items = listOf()
                }
            }
        }

        hostVM.filterIconClicks.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            // Seeds the filter screen with the current sorting and selected service types so it
            // opens on what is applied now.
            val params = MaintenanceReceiptsFilterParams(
                REQUEST_KEY_SORT_AND_FILTER,
                viewModel.sortingOrder.value,
                viewModel.selectedServiceTypes.value
            )
            hostVM.navigate(FilterNavigation(params, 0))
        }

        // Collected from creation rather than start, so a wizard result emitted while the tab is
        // stopped still triggers a reload.
        hostVM.receiptWizardResults.collectWhenCreated(viewLifecycleOwner.lifecycleScope) {
            viewModel.loadReceipts()
        }
    }

    override fun getParametersDefinition(): () -> ParametersHolder = {
        params.toParameters()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filters and sorting picked on the filter screen
        requireParentFragment().parentFragmentManager.setFragmentResultListener(
            REQUEST_KEY_SORT_AND_FILTER,
            viewLifecycleOwner
        ) { _, result ->
            val filterResult = result.getParcelable<Parcelable>("bundle_result_key")!! as MaintenanceReceiptsFilterVM.Result
            viewModel.applyFiltersAndOrdering(filterResult.filters, filterResult.sorting)
        }
        val context = requireContext()
        val delegateAdapter = DelegateAdapter(context)
        val receiptDelegate = ReceiptDelegate(context) { item ->
            hostVM.navigate(
                EditReceiptNavigation(
                    MaintenanceReceiptWizardParams.EditReceipt(
                        hostVM.receiptWizardRequestKey,
                        item.entity
                    ),
                    0
                )
            )
        }
        delegateAdapter.delegates.add(receiptDelegate)
        // Each delegate needs its adapter reference set after being added.
        receiptDelegate.adapter = delegateAdapter
        val dividerDelegate = DividerDelegate(context)
        delegateAdapter.delegates.add(dividerDelegate)
        dividerDelegate.adapter = delegateAdapter
        // Must be assigned before bindViewModel collectors write adapter.items, or the lateinit
        // access throws.
        adapter = delegateAdapter
        binding.button.setOnClickListener { }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        private const val REQUEST_KEY_SORT_AND_FILTER = "request_key_filters"
    }
}
