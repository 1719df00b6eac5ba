/*
 * Shows the admin's drivers as a two-column grid with pull-to-refresh, fed by flows from
 * AdminDriversVM. The adapter is built once in onCreate, attached to the RecyclerView in
 * onViewCreated and detached in onDestroyView, so it and its items outlive each view. A driver
 * click goes to the view model, which emits a navigation event; the fragment turns that event into
 * a NavAction and sends it through the activity-shared ClipNavigationViewModel. Assign-vehicle
 * opens AssignVehicleFragment as a child dialog, with this fragment as its listener.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import ui.delegate.DelegateAdapter.Companion.setItems
import com.squareup.picasso.Picasso
import app.decoration.GridSpacingItemDecoration
import app.navigation.directions.AdminHomeToDriverDetailsAction as DriverDetailsDirections
import app.fleet.drivers.AdminDriverVO as DriverItem
import app.fleet.drivers.DriverItemDelegate as DriverListListener
import app.fleet.drivers.DriverListAdapter as DriversListAdapter
import invite.InviteDriverListener
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.databinding.FragmentAdminDriversBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.base.BaseFleetedMenuFragment
import io.moj.mobile.android.fleet.feature.list.util.DefaultGridLayoutManager
import io.moj.mobile.android.fleet.feature.shared.driver.assign.view.AssignVehicleFragment
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.library.appApi.badges.BadgesVM
import app.navigation.NavAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.outcome.Outcome
import grid.SpanSizeConfig
import kotlinx.coroutines.flow.Flow
import app.helpers.ContextUtils.setRefreshColors
import app.util3.simpleClassName
import app.garsaro.ClipNavigationViewModel

/**
 * The fragment is itself the click and assign listener, which is why `this` is passed twice to the
 * adapter and once to the dialog.
 */
class AdminDriversFragment : BaseFleetedMenuFragment(), DriverListListener.DriverClickListener,
    DriverListListener.LorleViaListener, InviteDriverListener {

    private val sharedViewModel: ClipNavigationViewModel by sharedViewModel()
    private val adminDriversVM: AdminDriversVM by viewModel()
    private val badgesVM: BadgesVM by sharedViewModel()
    private val picasso: Picasso by inject()

    /**
     * Assigned in onCreate rather than per view, so one instance with its items is reused when the
     * view is recreated.
     */
    private lateinit var driversListAdapter: DriversListAdapter
    /**
     * Reassigned in every onCreateView; reading it before the first onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAdminDriversBinding

    override fun getToolbar(): Toolbar = binding.toolbarBinding.toolbar
    override fun getTitleView(): TextView = binding.toolbarBinding.titleText
    override fun getMenuButton(): Button = binding.toolbarBinding.actionButton
    override fun getNavigationIconState(): Flow<Boolean> = badgesVM.hasTotalBadge

    override fun getTitle(): String = requireContext().getString(R.string.main_navigation_title_drivers)

    /**
     * Only a true value starts a refresh; false is ignored, so the current list stays until new
     * data arrives.
     */
    fun onLoadingStateChanged(isLoading: Boolean) {
        if (isLoading) {
            adminDriversVM.driverStateService.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext is safe here because onCreate runs after the fragment is attached.
        driversListAdapter = DriversListAdapter(requireContext(), picasso, this, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAdminDriversBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter unregisters the RecyclerView from the longer-lived adapter, so the
        // adapter does not keep the destroyed view reachable.
        binding.driversList.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val swipeRefresh = binding.driversRefresh
        setRefreshColors(swipeRefresh, requireContext())
        // A swipe starts the same refresh as onLoadingStateChanged(true); the spinner is then
        // driven by isLoading below.
        swipeRefresh.setOnRefreshListener { adminDriversVM.driverStateService.refresh() }

        // The empty-list row (the resource delegate's layout) takes the whole row, while driver rows
        // take one of the grid's two spans.
        val layoutManager = DefaultGridLayoutManager(
            context = requireContext(),
            spanSizeLookup = SpanSizeConfig(
                adapter = driversListAdapter,
                fullSpanViewTypes = intArrayOf(
                    io.moj.mobile.android.fleet.feature.R.layout.two_line_item_text_list_layout,
                ),
            ),
        )

        binding.driversList.layoutManager = layoutManager
        // The spacing is laid out for two columns, matching the grid's two spans, so each column
        // gets even gaps.
        binding.driversList.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = 2,
                spacing = resources.getDimensionPixelSize(R.dimen.grid_spacing),
                includeEdge = false,
            ),
        )
        binding.driversList.adapter = driversListAdapter

        // Collection uses the view lifecycle's scope, so it ends when the view is destroyed and
        // restarts with the next view.
        adminDriversVM.isLoading
            .collectWhenStarted(viewLifecycleOwner.lifecycleScope) { isRefreshing ->
                binding.driversRefresh.isRefreshing = isRefreshing
            }

        adminDriversVM.drivers
            .collectWhenStarted(viewLifecycleOwner.lifecycleScope) { driverList ->
                driverList ?: return@collectWhenStarted
                driversListAdapter.setItems(driverList)
            }

        adminDriversVM.eventsShared
            .collectWhenStarted(viewLifecycleOwner.lifecycleScope) { event ->
                when (event) {

                    is AdminDriversVM.DriverNavigationEvent.NavigateToTheDriverDetails -> {
                        // Each event field is passed in order into the directions, and 0 is given
                        // as the last argument.
                        sharedViewModel.sendCommand(
                            NavAction.To(
                                DriverDetailsDirections(
                                    event.fleetName,
                                    event.driverId,
                                    event.driverName,
                                    event.currentFleetId,
                                    0,
                                ),
                            ),
                        )
                    }

                    else -> {}
                }
            }
    }

    /**
     * No navigation happens here; the view model answers with a NavigateToTheDriverDetails event,
     * handled in onViewCreated.
     */
    override fun onDriverClick(driver: DriverItem) {
        adminDriversVM.openDriverDetails(driver)
    }

    override fun onAssignVehicle(driver: DriverItem) {
        // orEmpty gives an empty id whenever the fleet state is not an Outcome.Success or has no
        // id, and the dialog still opens in that case.
        val fleetId = (adminDriversVM.fleetStateService.state.value as? Outcome.Success<Fleet>)
            ?.result?.id
            .orEmpty()

        AssignVehicleFragment.newInstance(
            driverName = driver.driverName,
            bootstrapOptions = DriverDetailsBootstrapOptions.AdminBootstrapOptions(fleetId, driver.driverId),
        ).apply {
            // Shown through childFragmentManager so the dialog is tied to this fragment, tagged
            // with its simple class name.
            listener = this@AdminDriversFragment
        }.let { it.show(childFragmentManager, it.simpleClassName()) }
    }
}
