/*
 * Shows one vehicle-status tab of an admin vehicle list as a grid with pull-to-refresh. Its view
 * model is built from the parent fragment's AdminVehiclesViewModel plus the tab read from the
 * arguments. The adapter is created once in onCreate, attached to each new view in onViewCreated
 * and detached in onDestroyView. While the view exists, one flow drives the refresh spinner and
 * another feeds diffed item lists into the adapter. Vehicle clicks go to the parent's view model.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.list.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.squareup.picasso.Picasso
import grid.SpanSizeConfig
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentAdminVehiclesListBinding
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.AdminVehiclesViewModel
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.list.filter.data.VehicleStatusTab
import io.moj.mobile.android.fleet.feature.list.util.DefaultGridLayoutManager
import app.decoration.GridSpacingItemDecoration
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.helpers.ContextUtils.setRefreshColors
import app.vehicle.list.ItemDiffCallback
import app.vehicle.list.VehicleAdapter
import app.vehicle.list.VehicleListAdapter
import vehicles.VehicleItem as FleetedVehicleItem

class AdminVehiclesListFragment : BaseFragment(), VehicleAdapter.VehicleClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView, so every !! here assumes it is called
     * inside that window.
     */
    private var binding: FragmentAdminVehiclesListBinding? = null

    /**
     * Read once, on first access, from the "EXTRA_TAB_STATUS" argument; it throws if the fragment
     * has no arguments, and the cast fails if the stored value is not a VehicleStatusTab.
     */
    private val vehicleStatusTab: VehicleStatusTab by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (arguments ?: throw IllegalStateException("Fragment $this has null arguments"))
            .get("EXTRA_TAB_STATUS") as VehicleStatusTab
    }

    /**
     * Create ViewModel in Fragment to be able specify custom args param on creation.
     */
    private val viewModel: AdminVehicleListViewModel by viewModel {
        // requireParentFragment throws if this fragment is not nested, so it must be hosted by the
        // fragment that owns AdminVehiclesViewModel.
        parametersOf(requireParentFragment().getViewModel<AdminVehiclesViewModel>(), vehicleStatusTab)
    }

    /**
     * Lives as long as the fragment, not the view, so the same instance is reattached after each
     * view recreation.
     */
    private lateinit var adapter: VehicleListAdapter

    private val picasso: Picasso by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = VehicleListAdapter(requireContext(), picasso, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdminVehiclesListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter outlives the view, so the RecyclerView's reference to it is cleared before
        // the binding is dropped.
        binding!!.vehiclesList.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.refreshLayout.apply {
            setRefreshColors(this, requireContext())
            // Reload data also while pull to refresh called
            setOnRefreshListener(viewModel::requestVehicles)
        }

        binding!!.vehiclesList.apply {
            val spanSizeConfig = SpanSizeConfig(this@AdminVehiclesListFragment.adapter)
            val gridLayoutManager =
                DefaultGridLayoutManager(requireContext(), spanSizeLookup = spanSizeConfig)
            layoutManager = gridLayoutManager
            // Each onViewCreated works on a freshly inflated RecyclerView, so adding the
            // decoration here does not stack decorations.
            val decoration = GridSpacingItemDecoration(
                2,
                resources.getDimensionPixelSize(R.dimen.recycler_view_bottom_padding),
                false
            )
            addItemDecoration(decoration)
            adapter = this@AdminVehiclesListFragment.adapter
        }

        // Each emitted value is written straight to isRefreshing, so it shows or hides the
        // spinner.
        viewModel.tabFlow
            .collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
                binding!!.refreshLayout.isRefreshing = it
            }

        viewModel.filteredVehicles
            .collectWhenStarted(viewLifecycleOwner.lifecycleScope) { newItems ->
                val oldItems = ArrayList(adapter.items)
                adapter.updateItems(newItems, ItemDiffCallback(oldItems, newItems))
            }
    }

    override fun onVehicleClick(view: View, item: FleetedVehicleItem) {
        // Opening details is handed to the parent's shared view model and is not handled here.
        viewModel.vehiclesViewModel.openVehiclesDetails(item)
    }

    companion object
}
