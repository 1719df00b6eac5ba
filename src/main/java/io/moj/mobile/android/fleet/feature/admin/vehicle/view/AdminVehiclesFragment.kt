/*
 * Shows the admin vehicles screen, with a toolbar handed to the base menu fragment, a tab strip
 * over a ViewPager2 of list pages, and separate loading, empty and content groups. onCreateView
 * creates the binding that every toolbar getter and collector reads, and onDestroyView clears it,
 * so those calls only work between the two. Three view-model flows are collected while the view
 * lifecycle is started: tabs rebuild the pager, vehicles pick the visible group, and navigation
 * events become a vehicle-details command on the shared navigation view model.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.navigation.directions.ActionAdminHomeVehicleDetailsToVehicleDetails
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.databinding.FragmentAdminVehiclesBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.base.BaseFleetedMenuFragment
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.list.filter.AdminVehiclesListFragment
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.list.filter.data.VehicleStatusTab
import io.moj.mobile.android.fleet.library.appApi.badges.BadgesVM
import kotlinx.coroutines.flow.Flow
import app.navigation.NavAction.To as NavigateTo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.outcome.ViewState
import app.garsaro.ClipNavigationViewModel

class AdminVehiclesFragment : BaseFleetedMenuFragment() {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Koin's sharedViewModel resolves these two from the host activity, so other fragments there
     * see the same instances, while viewModel() below is scoped to this fragment.
     */
    private val sharedViewModel: ClipNavigationViewModel by sharedViewModel()
    private val badgesViewModel: BadgesVM by sharedViewModel()
    private val viewModel: AdminVehiclesViewModel by viewModel()

    /**
     * Null outside the view's lifetime; each binding!! read throws if it runs before onCreateView
     * or after onDestroyView.
     */
    private var binding: FragmentAdminVehiclesBinding? = null

    override fun getTitle(): String = requireContext().getString(R.string.admin_home_vehicles_title)
    override fun getMenuButton(): Button = binding!!.toolbarBinding.actionButton
    override fun getTitleView(): TextView = binding!!.toolbarBinding.titleText
    override fun getToolbar(): Toolbar = binding!!.toolbarBinding.toolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdminVehiclesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tabs.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { tabs ->
            with(binding!!) {
                // Every tabs emission installs a brand-new adapter, so the pages are rebuilt
                // rather than updated in place.
                viewPager.adapter = VehiclePagerAdapter(tabs.toList(), this@AdminVehiclesFragment)
                // Setting the limit to the tab count keeps every page alive once it is created;
                // with three tabs, all three list pages stay attached.
                viewPager.offscreenPageLimit = tabs.size
                // A new mediator is attached on each emission, and each tab's title string
                // resource is read by position from the same tabs list the adapter uses.
                TabLayoutMediator(
                    tabLayout,
                    viewPager
                ) { tab, position ->
                    tab.text = getString(tabs[position].title)
                }.attach()
            }
        }
        viewModel.vehicles.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            with(binding!!) {
                // At most one group is visible at a time, and a state that matches none of the
                // three checks hides all of them.
                contentContainer.isVisible = (it is ViewState.SuccessState)
                emptyGroup.isVisible = (it is ViewState.Empty)
                loadingGroup.isVisible = (it is ViewState.Loading)
            }
        }
        viewModel.navigationEventsFlow.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            when (it) {
                // Dismiss is deliberately ignored here.
                AdminVehiclesViewModel.NavigationEvent.Dismiss -> Unit

                is AdminVehiclesViewModel.NavigationEvent.NavigateToTheVehicleDetails -> {
                    val action = ActionAdminHomeVehicleDetailsToVehicleDetails(
                        it.title,
                        it.subtitle,
                        it.currentFleetId,
                        it.fleetedVehicleId,
                        it.currentVehicleId,
                        0
                    )
                    // This fragment does not navigate by itself; it sends the built action as a
                    // command to the activity-scoped navigation view model.
                    sharedViewModel.sendCommand(
                        NavigateTo(action)
                    )
                }
            }
        }
    }

    /**
     * Passes the shared badges view model's hasTotalBadge flow through unchanged.
     */
    override fun getNavigationIconState(): Flow<Boolean> {
        return badgesViewModel.hasTotalBadge
    }

    inner class VehiclePagerAdapter(
        val tabs: List<VehicleStatusTab>,
        parent: Fragment,
    ) :
        FragmentStateAdapter(parent) {
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            val tab = tabs[position]
            // Each page is a new list fragment that receives its tab under the key
            // "EXTRA_TAB_STATUS", so bundleOf needs the tab type to be a type a Bundle can store.
            return AdminVehiclesListFragment().apply { arguments = bundleOf("EXTRA_TAB_STATUS" to tab) }
        }
    }
}
