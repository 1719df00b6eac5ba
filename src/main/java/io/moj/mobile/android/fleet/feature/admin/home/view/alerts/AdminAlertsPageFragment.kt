/*
 * Shows one fleet's alerts as a paged, pull-to-refresh list inside a parent fragment that owns the
 * alert filter and navigation. The page view model is built from the fleet id argument and the
 * parent's settings flow. bindViewModel collects alerts, loading state, errors and activity-stream
 * settings, and onViewCreated builds the adapter and RecyclerView that the alerts collector writes
 * into. Scrolling to the end asks for another page with loadAlerts(false), and a swipe calls
 * loadAlerts(true). A tapped alert becomes a navigation request on the parent view model, and
 * activity types reported as disabled are pushed back into the parent's filter.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.alerts

import app.navigation.directions.AdminAlertDelegate
import app.navigation.directions.AdminAlertsAdapter
import app.navigation.directions.AdminAlertsToDetailsAction as NavigateHome
import app.alerts.AlertVO as AlertItem
import io.moj.mobile.android.fleet.feature.admin.home.view.alerts.AdminAlertsItemClickListener
import alertsui.AlertsDiffCallback
import app.helpers.ContextUtils
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import app.helpers.ErrorMessages.getNetworkErrorPair
import decoration.ListDividerDecoration
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenResumed
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.databinding.FragmentAdminAlertsPageBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminAlertsVM
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

/**
 * Acts as the click listener for rows, so the adapter and the touch helper both call back into
 * this fragment.
 */
class AdminAlertsPageFragment :
    BaseVMFragment<AdminAlertsPageVM, FragmentAdminAlertsPageBinding>(R.layout.fragment_admin_alerts_page),
    AdminAlertDelegate.OnAlertClickListener {

    companion object

    /**
     * Resolved from the parent fragment's store, so filter and navigation state live in the
     * parent's view model rather than in this page.
     */
    private val parentVM: AdminAlertsVM by viewModel(ownerProducer = { requireParentFragment() })

    private val picasso: Picasso by inject()

    /**
     * The alerts collector reads this lateinit adapter, so it must be assigned in onViewCreated
     * before the first alerts emission arrives.
     */
    internal lateinit var alertsListAdapter: AdminAlertsAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Paging trigger; if the fetch-count resource were 20, showing 5 children from position 15 of
     * 20 items gives 5 + 15 >= 20 and 20 > 10, so the next page is requested.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            // The loading and last-page checks stop repeated requests while scrolling. A
            // first-visible position of -1 means nothing is laid out. The half-page threshold uses
            // integer division, so a 25 would give 12, and a list that is not longer than this
            // never pages.
            if (!viewModel.loading.value && !viewModel.isLastPage.value && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount > resources.getInteger(R.integer.server_fetch_max_items_count).div(2)) {
                viewModel.loadAlerts(false)
            }
        }
    }

    /**
     * The second argument is passed as 0, and navigation goes through the parent view model.
     */
    override fun onAlertClick(alert: AlertItem) {
        parentVM.navigate(
            NavigateHome(
                alert.alertDetailsDTO,
                0
            )
        )
    }

    override fun bindViewModel(viewModel: AdminAlertsPageVM, binding: FragmentAdminAlertsPageBinding) {
        super.bindViewModel(viewModel, binding)

        // Called before the collectors are attached, on each view binding.
        viewModel.startAlertsObserving()

        viewModel.alerts.collectWhenStarted(viewLifecycleOwner) {
            // Copied so the diff callback compares against the contents as they were before
            // updateItems replaces them.
            val oldList = ArrayList(alertsListAdapter.items)
            val newList = it

            // After updating, this waits for the parent view's next pre-draw to resume the
            // postponed enter transition, so the transition starts with rows in place.
            alertsListAdapter.updateItems(it, AlertsDiffCallback(oldList, newList))

            (view?.parent as? ViewGroup)?.also { parent ->
                parent.doOnPreDraw { startPostponedEnterTransition() }
            }
        }

        // Besides driving the spinner, the same loading value gates the scroll listener's page
        // requests.
        viewModel.loading.collectWhenStarted(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }

        // Network failures show the second element of the mapped error pair, and other errors show
        // their localized message in a short snackbar.
        viewModel.errorFlow.collectWhenStarted(viewLifecycleOwner) {
            val message = if (it is NetworkException) {
                getNetworkErrorPair(it, requireContext()).second
            } else {
                it.localizedMessage
            }
            val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
            snackbar.view.setBackgroundResource(R.color.background_snackbar)
            snackbar.show()
        }

        // A disabled activity type switches its filter off; otherwise the current filter value is kept.
        viewModel.activityStreamSettings.collectWhenStarted(viewLifecycleOwner) { updateSettings ->
            parentVM.updateFilter(
                parentVM.alertSettings.copy(
                    geofenceEntryEnabled = updateSettings.enableGeofenceEnterActivity?.takeUnless { it } ?: parentVM.alertSettings.geofenceEntryEnabled,
                    geofenceExitEnabled = updateSettings.enableGeofenceExitActivity?.takeUnless { it } ?: parentVM.alertSettings.geofenceExitEnabled,
                    speedLimitEnabled = updateSettings.enableSpeedActivity?.takeUnless { it } ?: parentVM.alertSettings.speedLimitEnabled,
                    disturbanceEnabled = updateSettings.enableDisturbanceActivity?.takeUnless { it } ?: parentVM.alertSettings.disturbanceEnabled,
                    fuelEnabled = updateSettings.enableLowFuelActivity?.takeUnless { it } ?: parentVM.alertSettings.fuelEnabled,
                    batteryEnabled = updateSettings.enableLowBatteryActivity?.takeUnless { it } ?: parentVM.alertSettings.batteryEnabled,
                    airFilterEnabled = updateSettings.enableAirFilterMaintenanceActivity?.takeUnless { it } ?: parentVM.alertSettings.airFilterEnabled,
                    DTCsEnabled = updateSettings.enableDtcActivity?.takeUnless { it } ?: parentVM.alertSettings.DTCsEnabled,
                    checkEngineLightEnabled = updateSettings.enableCheckEngineActivity?.takeUnless { it } ?: parentVM.alertSettings.checkEngineLightEnabled,
                    unpluggedDevice = updateSettings.enableDeviceUnpluggedActivity?.takeUnless { it } ?: parentVM.alertSettings.unpluggedDevice,
                    crashDetectionEnabled = updateSettings.enableAccidentActivity?.takeUnless { it } ?: parentVM.alertSettings.crashDetectionEnabled,
                )
            )
        }
    }

    /**
     * The lambda runs when the view model is created. requireArguments throws if the fragment has
     * no arguments, and the fleet id is null if that key is absent.
     */
    override fun getParametersDefinition(): ParametersDefinition {
        return {
            parametersOf(requireArguments().getString("argument_fleet_id"), parentVM.alertSettingsFlow)
        }
    }

    /**
     * Detaching the adapter and layout manager before super stops the RecyclerView from keeping
     * them, and through the adapter this fragment as listener, beyond the view's life.
     */
    override fun onDestroyView() {
        binding.alertsList.adapter = null
        binding.alertsList.layoutManager = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from alert details.
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A new adapter is created for each new view, so the old one is dropped together with
            // the destroyed view.
            alertsListAdapter = AdminAlertsAdapter(requireContext(), picasso, this@AdminAlertsPageFragment)

            ContextUtils.setRefreshColors(swipeRefresh, requireContext())
            // Passing true here sets refresh apart from the scroll paging request, which passes
            // false.
            swipeRefresh.setOnRefreshListener { viewModel.loadAlerts(true) }

            layoutManager = LinearLayoutManager(requireContext())
            alertsList.layoutManager = layoutManager
            alertsList.adapter = alertsListAdapter
            alertsList.addOnScrollListener(scrollListener)

            alertsList.addItemDecoration(
                ListDividerDecoration(requireContext(), DividerItemDecoration.VERTICAL, isOnDark = false).apply {
                    // Throws if the divider drawable cannot be loaded.
                    divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_adminalerts)!!
                }
            )

            // Swipe and drag gestures on rows are handled by the helper's callback, which gets
            // this fragment and a context.
            ItemTouchHelper(AdminAlertsItemClickListener(this@AdminAlertsPageFragment, requireContext())).attachToRecyclerView(alertsList)
        }
    }
}
