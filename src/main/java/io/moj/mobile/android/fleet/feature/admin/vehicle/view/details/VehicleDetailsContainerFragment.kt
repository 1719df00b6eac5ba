/*
 * Shows one fleet vehicle's details. A view model built from the navigation arguments feeds the
 * toolbar title, a loading/error state, navigation commands and a flow of tab destinations that
 * rebuilds the pager. The loading/error state toggles the progress bar, the retry button and the
 * content. While the fragment is started, it binds AdminUpdateService through the application
 * context using the view model's connection. The binding field exists only between onCreateView
 * and onDestroyView, and showTabs returns early outside that window.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dashcamcontracts.LiveViewFactory
import app.lifecycle3.ResultLiveData
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.data.service.AdminUpdateService
import io.moj.mobile.android.fleet.databinding.FragmentVehicleDetailsContainerBinding
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.vehicle.VehicleDetailsOverviewTabFragment
import io.moj.mobile.android.fleet.feature.admin.timeline.view.vehicle.AdminVehicleTimelineFragment
import kotlinx.coroutines.launch
import nav.VehicleDetailsLifecycleCallbacks
import nav.VehicleDetailsTabListener
import navigation.NavigationCommandHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Vehicle details: the vehicle's name and fleet in the toolbar (tapping the name opens the vehicle
 * switcher), then tabs Overview and Trips, plus Live for a vehicle with a dashcam. The tabs follow
 * the view model's destinations; the button below them edits the vehicle.
 */
class VehicleDetailsContainerFragment : BaseFragment() {

    /**
     * Read on first use, which must come after the arguments bundle is set.
     */
    private val args by lazy { VehicleDetailsContainerFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Declared as BaseViewModel, so every use casts it back to VehicleDetailsContainerVM. A
     * missing title becomes an empty string.
     */
    val viewModel: BaseViewModel by viewModel<VehicleDetailsContainerVM> {
        parametersOf(args.fleetId, args.fleetedVehicleId, args.title.orEmpty(), args.subtitle)
    }

    private val liveViewFactory: LiveViewFactory by inject()

    /** The vehicle switcher while it is shown. */
    var bottomSheetDialog: DialogFragment? = null

    private var binding: FragmentVehicleDetailsContainerBinding? = null

    /**
     * Registered on the child fragment manager in onViewCreated and removed in onDestroyView, once
     * per view lifecycle.
     */
    private val lifecycleCallbacks by lazy { VehicleDetailsLifecycleCallbacks(this) }

    private val navigationCommandHandler by lazy {
        NavigationCommandHandler({ findNavController() }, parentFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentVehicleDetailsContainerBinding.inflate(inflater, container, false)
            .also { binding = it }
            .rootView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just assigned the binding, so it is non-null here.
        val binding = binding!!
        val vm = viewModel as VehicleDetailsContainerVM

        binding.subtitleText.text = args.subtitle
        binding.toolbar.setNavigationOnClickListener(
            VehicleDetailsClickListener(this, VehicleDetailsClickListener.CLOSE_DETAILS),
        )
        binding.titleText.setOnClickListener(
            VehicleDetailsClickListener(this, VehicleDetailsClickListener.SHOW_VEHICLES_SELECTOR),
        )
        // The retry button uses this class's own click code, passed like the listener's named
        // codes.
        binding.retryButton.setOnClickListener(VehicleDetailsClickListener(this, RETRY))
        binding.actionButton.setOnClickListener { vm.editVehicle() }
        // The tabs are linked to the pager before any adapter exists; showTabs supplies adapters
        // later.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(VehicleDetailsTabListener(this))
        childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)

        vm.vehicleTitle.observe(viewLifecycleOwner) { binding.titleText.text = it }
        // Example: Loading shows only the progress bar and makes the content INVISIBLE, so it
        // keeps its space. Error shows the retry button. Any other state shows the content and
        // hides both controls.
        vm.vehicle.observe(viewLifecycleOwner) { state ->
            val loading = state is ResultLiveData.ResultState.Loading<*>
            val failed = state is ResultLiveData.ResultState.Error<*>
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            binding.retryButton.visibility = if (failed && !loading) View.VISIBLE else View.GONE
            binding.contentLayout.visibility = if (loading || failed) View.INVISIBLE else View.VISIBLE
        }
        vm.navigationEvents.observe(viewLifecycleOwner, Observer { navigationCommandHandler.handle(requireActivity(), it) })
        // Collected in the view lifecycle's scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.timelineOptions.collect { destinations -> showTabs(destinations) }
        }
        vm.getFleetVehicleList()
    }

    override fun onStart() {
        super.onStart()
        val vm = viewModel as VehicleDetailsContainerVM
        // Bound through the application context with BIND_AUTO_CREATE, which creates the service
        // if needed. onStop must unbind the same connection object on the same context.
        requireContext().applicationContext.bindService(Intent(requireContext(), AdminUpdateService::class.java), vm.serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        // Unbinding before super.onStop pairs this with the bind in onStart.
        requireContext().applicationContext.unbindService((viewModel as VehicleDetailsContainerVM).serviceConnection)
        super.onStop()
    }

    override fun onDestroyView() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
        // The vehicle switcher is dismissed together with the view.
        dismissBottomSheetDialog()
        // Cleared so no views are held after destruction; showTabs checks for null.
        binding = null
        super.onDestroyView()
    }

    fun dismissBottomSheetDialog() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
    }

    private fun showTabs(destinations: List<VehicleDetailsContainerVM.Destination>) {
        val binding = binding ?: return
        // Remembers the current page so that a rebuilt pager stays on it when it still exists.
        val selected = binding.viewPager.currentItem
        // A fresh adapter is built for each emission, since the list of destinations can change in
        // length and kinds.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(
            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        ) {
            override fun getCount(): Int = destinations.size

            // Each destination kind maps to a new fragment. Trips passes its options under
            // bootstrap_options, and LiveView is built by the injected factory from the fleet and
            // vehicle ids and the fleet name.
            override fun getItem(position: Int): Fragment = when (val destination = destinations[position]) {
                VehicleDetailsContainerVM.Destination.Overview -> VehicleDetailsOverviewTabFragment()
                is VehicleDetailsContainerVM.Destination.Trips -> AdminVehicleTimelineFragment().apply {
                    arguments = bundleOf("bootstrap_options" to destination.options)
                }
                is VehicleDetailsContainerVM.Destination.LiveView -> liveViewFactory
                    .newInstance(destination.fleetId, destination.fleetVehicleId, destination.fleetName)
            }

            override fun getPageTitle(position: Int): CharSequence = getString(
                when (destinations[position]) {
                    VehicleDetailsContainerVM.Destination.Overview -> R.string.vehicle_details_title_overview
                    is VehicleDetailsContainerVM.Destination.Trips -> R.string.vehicle_details_title_trips
                    is VehicleDetailsContainerVM.Destination.LiveView -> R.string.vehicle_details_title_live
                },
            )
        }
        // Example: with three tabs and page 2 selected, a new list of two tabs selects page 1.
        binding.viewPager.currentItem = selected.coerceAtMost(destinations.size - 1)
    }

    companion object {
        /**
         * Click code for the retry button, handed to VehicleDetailsClickListener.
         */
        private const val RETRY = 2

        /**
         * Points at [anchor] with [text] once, and records in [preference] that it was shown.
         */
        fun showDalmeDex(fragment: VehicleDetailsContainerFragment, anchor: View, text: String, preference: AppPreferences) {
            // The tooltip is shown by simulating a long press on the anchor. The view model then
            // records in preference that it was shown.
            TooltipCompat.setTooltipText(anchor, text)
            anchor.performLongClick()
            (fragment.viewModel as VehicleDetailsContainerVM).markDalmeDexAsShown(preference)
        }
    }
}
