/*
 * Shows the maintenance receipts of one vehicle inside a parent host fragment, and sends adding,
 * editing and filtering through that host's shared view model. The fragment's own view model
 * supplies loading and screen state, which drive the progress bar, the error view and the list
 * adapter. Filter icon clicks from the host open the filter screen with the current sorting and
 * service types. The filter screen's answer comes back through a fragment result listener into
 * applyFiltersAndOrdering. Tapping a receipt or the add button opens the receipt wizard, and each
 * wizard result makes the view model reload the receipts.
 */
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
import ui.delegate.DelegateAdapter.Companion.setItems
import navigation.EditReceiptNavigation
import navigation.FilterNavigation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.ParametersHolder
import app.maintenance.receipts.ReceiptListAdapter

class MaintenanceVehicleReceiptsFragment :
    BaseVMFragment<MaintenanceVehicleReceiptsVM, FragmentMaintenanceVehicleReceiptsBinding>(R.layout.fragment_maintenance_vehicle_receipts) {

    /**
     * Read once, on first access; getParcelable yields null when the key is absent, so the view
     * model parameters can be built from null.
     */
    private val params: MaintenanceVehicleDetailsParams? by lazy {
        requireArguments().getParcelable("extra_maintenance_params")
    }

    /**
     * Koin resolves this view model in the parent fragment's scope, so this is the host's
     * instance, not one owned by this fragment.
     */
    private val hostVM by sharedViewModel<MaintenanceVehicleDetailsHostVM>(
        owner = { requireParentFragment() })

    /**
     * Assigned in onViewCreated; the screen state collector uses it, so it must be set before any
     * state is delivered, or the lateinit access throws.
     */
    private lateinit var adapter: DelegateAdapter

    override fun bindViewModel(
        viewModel: MaintenanceVehicleReceiptsVM,
        binding: FragmentMaintenanceVehicleReceiptsBinding
    ) {
        super.bindViewModel(viewModel, binding)

        viewModel.loading.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            binding.progressBar.isVisible = it
        }

        viewModel.screenState.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            when (it) {
                is ScreenState.Success -> {
                    // Success passes the filter info to the host so it can show the filter icon;
                    // Error passes null instead.
                    hostVM.setDisplayFilterIcon(it.filterVO)
                    binding.errorBaseView.isVisible = false
                    binding.recyclerView.isVisible = true
                    adapter.setItems(it.items)
                }

                is ScreenState.Error -> {
                    hostVM.setDisplayFilterIcon(null)
                    binding.recyclerView.isVisible = false
                    binding.errorBaseView.isVisible = true
                    // The retry action reloads receipts, and a later Success state switches the
                    // screen back to the list.
                    binding.errorBaseView.showError(it.throwable) {
                        viewModel.loadReceipts()
                    }
                }

                // A null state only empties the list and leaves the visibility of the list and
                // error views as it was.
                null -> {
                    adapter.setItems(listOf())
                }
            }
        }

        hostVM.filterIconClicks.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            // The current sorting and selected service types are passed so the filter screen
            // starts from them; the request key ties its answer to the listener registered in
            // onViewCreated.
            val params = MaintenanceReceiptsFilterParams(
                REQUEST_KEY_SORT_AND_FILTER,
                viewModel.sortingOrder.value,
                viewModel.selectedServiceTypes.value
            )
            hostVM.navigate(FilterNavigation(params, 0))
        }

        hostVM.receiptWizardResults.collectWhenCreated(viewLifecycleOwner.lifecycleScope) {
            // The wizard result itself is not read; any result triggers a full reload.
            viewModel.loadReceipts()
        }
    }

    /**
     * The nullable params are passed to AlertDetailsArgsMapper.toParameters unchanged.
     */
    override fun getParametersDefinition(): () -> ParametersHolder = {
        AlertDetailsArgsMapper.toParameters(params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filters and sorting picked on the filter screen
        requireParentFragment().parentFragmentManager.setFragmentResultListener(
            REQUEST_KEY_SORT_AND_FILTER,
            viewLifecycleOwner
        ) { _, result ->
            val filterResult = result.getParcelable<Parcelable>("bundle_result_key")!! as MaintenanceReceiptsFilterVM.Result
            // The listener sits on the parent fragment's parentFragmentManager, so the filter
            // screen must post its result there under the same key, as a
            // MaintenanceReceiptsFilterVM.Result stored under bundle_result_key; tied to
            // viewLifecycleOwner, it goes away with the view.
            viewModel.applyFiltersAndOrdering(filterResult.selectedSorting, filterResult.selectedFilters)
        }
        val context = requireContext()
        val delegateAdapter = DelegateAdapter(context)
        // Tapping a receipt opens the wizard in edit mode with that item's raw receipt and the
        // host's wizard request key.
        val receiptDelegate = ReceiptListAdapter(context) { item ->
            hostVM.navigate(
                EditReceiptNavigation(
                    MaintenanceReceiptWizardParams.EditReceipt(
                        hostVM.receiptWizardRequestKey,
                        item.receiptRaw
                    ),
                    0
                )
            )
        }
        // addDelegate also gives each delegate its adapter reference.
        delegateAdapter.addDelegate(receiptDelegate)
        delegateAdapter.addDelegate(DividerDelegate(context))
        adapter = delegateAdapter
        // Add receipt: opens the wizard for a new receipt of this vehicle.
        binding.button.setOnClickListener {
            hostVM.navigate(
                EditReceiptNavigation(
                    MaintenanceReceiptWizardParams.AddReceipt(
                        hostVM.receiptWizardRequestKey,
                        hostVM.params.fleetId,
                        hostVM.params.fleetedVehicleId,
                        null,
                    ),
                    0
                )
            )
        }
        // Tells RecyclerView that changes to the items do not change the size of the view itself.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        /**
         * Used both as the request key inside the filter params and as the key of the result
         * listener, which keeps the two matched.
         */
        private const val REQUEST_KEY_SORT_AND_FILTER = "request_key_filters"
    }
}
