/*
 * Shows a list from which the user picks a vehicle for maintenance, with the list's content driven
 * by the view model's screenState flow. For each state the fragment either attaches one of three
 * adapters to the same RecyclerView or, for AutoSelect, goes straight to vehicle details. The
 * fleet id from the navigation arguments reaches the view model through Koin parameters. The enter
 * transition is postponed in onViewCreated, and every non-null state resumes it. Swipe-to-refresh
 * calls refresh, and its spinner follows the loading flow.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.selectVehicle

import alerts.items.ErrorItemModel
import alerts.items.LoadingItemModel
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.helpers.ContextUtils
import app.selectvehicle.SelectableVehicle
import vo.AutoSelectVehicleDetailsNavigation
import feature.maintenance.vo.MaintenanceSelectVehicleVO
import vo.VehicleDetailsNavigation
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.base.view.fragment.delayEnterTransition
import io.moj.mobile.android.fleet.feature.list.util.DefaultGridLayoutManager
import app.decoration.SpanAwareGridSpacingItemDecoration
import gridlayout.ViewTypeSpanSizeLookup
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.databinding.FragmentMaintenanceSelectVehicleBinding
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ui.delegate.DelegateAdapter
import ui.delegate.DelegateAdapter.Companion.setItems
import ui.delegate2.ResourceItemDelegate
import ui.delegate2.RetryItemDelegate
import vehicle.list.TitleHintDelegate
import vehicle.list.VehicleItemDelegate

/**
 * Page - Maintenance select vehicle
 *
 * @see R.layout.fragment_maintenance_select_vehicle
 */
class MaintenanceSelectVehicleFragment :
    BaseVMFragment<MaintenanceSelectVehicleVM, FragmentMaintenanceSelectVehicleBinding>(R.layout.fragment_maintenance_select_vehicle) {

    /**
     * Arguments are read lazily, inside the parameters definition, so they are parsed only when
     * the view model is created.
     */
    private val navArgsLazy = navArgs<MaintenanceSelectVehicleFragmentArgs>()

    /**
     * Only fleetId is passed on; click handling later reads it back from viewModel.params rather
     * than from the arguments.
     */
    override fun getParametersDefinition(): () -> ParametersHolder = {
        val params = navArgsLazy.value.params
        parametersOf(MaintenanceSelectVehicleVM.Params(fleetId = params.fleetId))
    }

    private val vehicleClickListener = object : VehicleItemDelegate.VehicleClickListener<SelectableVehicle> {
        override fun onVehicleClicked(vehicle: SelectableVehicle) {
            // Items in the SelectVehicle state are expected to be MaintenanceSelectVehicleVO,
            // which carries the fleeted vehicle id and display name needed for navigation.
            val vehicleVO = (vehicle as MaintenanceSelectVehicleVO)
            val params = MaintenanceVehicleDetailsParams(
                fleetId = viewModel.params.fleetId,
                fleetedVehicleId = vehicleVO.fleetedVehicleId,
                vehicleName = vehicleVO.vehicleDisplayName,
            )
            // Navigation goes through the view model, using the manual-pick destination rather
            // than the AutoSelect one.
            viewModel.navigate(VehicleDetailsNavigation(params))
        }
    }

    /**
     * Built lazily so that requireContext runs only after the fragment is attached; the same
     * instance is reused for every SelectVehicle emission.
     */
    private val selectVehicleAdapter by lazy {
        DelegateAdapter(requireContext()).apply {
            addDelegate(VehicleItemDelegate(requireContext(), vehicleClickListener))
            addDelegate(TitleHintDelegate(requireContext()))
            addDelegate(ResourceItemDelegate(requireContext(), 0, R.string.app_no_vehicle_assigned))
        }
    }

    /**
     * The retry ignores the error model it receives and restarts the view model's initial load.
     */
    private val errorRetryListener: (ErrorItemModel) -> Unit = { _: ErrorItemModel ->
        viewModel.initScreenState()
    }

    private val noVehicleAssignedAdapter by lazy {
        DelegateAdapter(requireContext()).apply {
            addDelegate(
                ResourceItemDelegate(
                    requireContext(),
                    R.string.maintenance_no_vehicles_assigned_hint,
                    R.string.maintenance_no_vehicles_assigned_message,
                )
            )
            // Items are set only here; the NoSelection branch just attaches this adapter without
            // updating its contents.
            setItems(listOf(LoadingItemModel))
        }
    }

    private val errorAdapter by lazy {
        DelegateAdapter(requireContext()).apply {
            addDelegate(RetryItemDelegate(requireContext(), errorRetryListener))
        }
    }

    override fun bindViewModel(viewModel: MaintenanceSelectVehicleVM, binding: FragmentMaintenanceSelectVehicleBinding) {
        super.bindViewModel(viewModel, binding)

        // Collected in the view lifecycle scope, so collection stops with the view and resumes
        // when it is recreated.
        viewModel.loading.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { loading ->
            binding.swipeRefreshLayout.isRefreshing = loading
        }
        // Each emission replaces the RecyclerView's adapter, so only one kind of content is shown
        // at a time.
        viewModel.screenState.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { screenState ->
            when (screenState) {
                is MaintenanceSelectVehicleVM.UiState.SelectVehicle -> {
                    // The adapter is attached before items are set, because the span size lookup
                    // reads whatever adapter is currently attached.
                    binding.recyclerView.adapter = selectVehicleAdapter
                    selectVehicleAdapter.setItems(screenState.items)
                    startPostponedEnterTransition()
                }
                is MaintenanceSelectVehicleVM.UiState.AutoSelect -> {
                    // The transition is resumed before navigating, so the postponed screen is not
                    // left waiting.
                    startPostponedEnterTransition()
                    val params = MaintenanceVehicleDetailsParams(
                        fleetId = screenState.fleetId,
                        fleetedVehicleId = screenState.fleetedVehicleId,
                        vehicleName = screenState.vehicleName,
                    )
                    viewModel.navigate(AutoSelectVehicleDetailsNavigation(params))
                }
                is MaintenanceSelectVehicleVM.UiState.NoSelection -> {
                    binding.recyclerView.adapter = noVehicleAssignedAdapter
                    startPostponedEnterTransition()
                }
                is MaintenanceSelectVehicleVM.UiState.Error -> {
                    binding.recyclerView.adapter = errorAdapter
                    errorAdapter.setItems(listOf(screenState.errorItemModel))
                    startPostponedEnterTransition()
                }
                // No state yet, so nothing is drawn and the enter transition stays postponed.
                null -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Postpones the enter transition until bindViewModel's collector handles the first
        // non-null state.
        delayEnterTransition()

        with(binding) {
            // The lookup receives the adapter through a lambda because no adapter exists yet; the
            // non-null assertion requires an adapter to be attached before spans are queried.
            val layoutManager = DefaultGridLayoutManager(
                context = requireContext(),
                spanSizeLookup =
                ViewTypeSpanSizeLookup(
                    group1 = intArrayOf(
                        R.layout.item_select_vehicle,
                        R.layout.item_title_hint,
                        R.layout.two_line_item_text_list_layout,
                    ),
                    initAdapter = { binding.recyclerView.adapter!! }
                ).apply {
                    // Span indices are cached instead of recomputed on each layout pass.
                    isSpanIndexCacheEnabled = true
                }
            )
            recyclerView.apply {
                this.layoutManager = layoutManager
                // Grid spacing is read from the spacing_normal dimension, converted to pixels.
                addItemDecoration(
                    SpanAwareGridSpacingItemDecoration(
                        spanCount = 2,
                        spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_normal),
                    )
                )
                // Tells the RecyclerView that adapter content changes do not alter its own size.
                setHasFixedSize(true)
            }
            swipeRefreshLayout.apply {
                ContextUtils.setRefreshColors(this, requireContext())
                // Pull-to-refresh reloads through the view model, and the loading flow then clears
                // the spinner.
                setOnRefreshListener { viewModel.refresh() }
            }

            // The toolbar views come from the inflated layout and are looked up by id; if either
            // is missing, the non-null assertion throws.
            view.findViewById<TextView>(R.id.toolbar_title)!!.text = getString(R.string.app_maintenance_title)
            // The toolbar's navigation icon is handled by the activity's back action.
            view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }
}
