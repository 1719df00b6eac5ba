/*
 * An abstract screen for picking a vehicle from a two-column grid, backed by
 * SelectVehicleViewModel. Subclasses supply the configuration, the vehicle provider and the
 * binding lifecycle owner. On view creation it wires back navigation and retry and sets up the
 * recycler. It then observes the vehicles ViewState to toggle the progress, empty and error views
 * and fill the adapter, and finally requests a load. The fragment itself is registered as the
 * adapter's vehicle click listener.
 */
package io.moj.mobile.android.fleet.feature.vehicleList.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.outcome.ViewState
import ui.delegate.DelegateAdapter.Companion.setItems
import androidx.navigation.fragment.findNavController
import app.selectvehicle.SelectVehicleWithTire
import app.decoration.GridSpacingItemDecoration
import fleet.vehicle.select.SelectVehicleViewModel
import grid.SpanSizeConfig
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.feature.list.util.DefaultGridLayoutManager
import io.moj.mobile.android.fleet.feature.vehicleList.R
import io.moj.mobile.android.fleet.feature.vehicleList.databinding.FragmentSelectVehicleBinding
import io.moj.mobile.android.fleet.feature.vehicleList.model.SelectVehicleFragmentConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import vehicleprovider.VehicleProvider as VehicleInteractor
import vehicle.list.VehicleItemDelegate
import vehicle.list.VehicleListAdapter

abstract class SelectVehicleFragment : BaseFragment(),
    VehicleItemDelegate.VehicleClickListener<SelectVehicleWithTire> {
    private lateinit var binding: FragmentSelectVehicleBinding
    /**
     * The parameters are evaluated lazily on the first access of viewModel. Their order must match
     * the destructuring in selectVehicleListModule: configuration, then provider.
     */
    internal val viewModel by viewModel<SelectVehicleViewModel> {
        parametersOf(
            getVehicleConfigFlow().value,
            getVehicleStateFlow().value,
        )
    }
    private lateinit var adapter: VehicleListAdapter<SelectVehicleWithTire>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment instance, so each recreated view reuses it
        // along with its current items.
        adapter = VehicleListAdapter(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSelectVehicleBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Binding expressions observe LiveData only once a lifecycle owner is set, and here the
        // owner comes from the subclass rather than viewLifecycleOwner.
        binding.lifecycleOwner = getLifecycleOwner()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.apply {
            // Retry is wired to the error layout's button, forcing a fresh load.
            errorLayout.actionButton.setOnClickListener {
                viewModel.forceLoadVehicles()
            }
        }
        val gridLayoutConfig = SpanSizeConfig(
            adapter = adapter,
            fullSpanViewTypes = intArrayOf(R.layout.two_line_item_text_list_layout, R.layout.item_title_hint),
        )
        val gridLayoutManager = DefaultGridLayoutManager(
            context = requireContext(),
            spanSizeLookup = gridLayoutConfig,
        )
        setupRecycler(
            recyclerView = binding.recyclerView,
            recyclerViewAdapter = adapter,
            layoutManager = gridLayoutManager,
        )
        binding.titleText.text = getVehicleConfigFlow().value.title
        // Each state shows at most one of the progress bar, the empty text and the error layout.
        // Any non-success state clears the list by passing an empty result.
        viewModel.vehicles.observe(viewLifecycleOwner) { state ->
            binding.progressBar.isVisible = state is ViewState.Loading
            binding.emptyText.isVisible = state is ViewState.Empty
            binding.errorLayout.root.isVisible = state is ViewState.ErrorState
            adapter.setItems((state as? ViewState.SuccessState)?.result.orEmpty())
        }
        // A load is requested on every view creation, including when the view is recreated after
        // returning from the back stack.
        viewModel.forceLoadVehicles()
    }

    private fun setupRecycler(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        recyclerViewAdapter: VehicleListAdapter<SelectVehicleWithTire>,
        layoutManager: DefaultGridLayoutManager,
    ) {
        recyclerView.layoutManager = layoutManager
        // The decoration's spanCount is fixed at 2 independently of the layout manager, so the two
        // must agree for the spacing to line up.
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = 2,
                spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.gap_small_3x),
                includeEdge = true,
            ),
        )
        recyclerView.adapter = recyclerViewAdapter
    }

    /**
     * Used both for the view model parameters and for the toolbar title; only the Lazy's current
     * value is read.
     */
    abstract fun getVehicleConfigFlow(): Lazy<SelectVehicleFragmentConfig>

    abstract fun getVehicleStateFlow(): Lazy<VehicleInteractor>

    abstract fun getLifecycleOwner(): LifecycleOwner
}
