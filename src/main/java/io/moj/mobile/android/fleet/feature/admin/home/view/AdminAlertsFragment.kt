/*
 * Shows admin alerts as a swipe-locked pager of page fragments under a row of filter chips, all
 * driven by AdminAlertsVM. onCreateView inflates the binding, and onViewCreated builds the pager
 * adapter, tabs and click listeners. onActivityCreated runs after those and subscribes to the view
 * model's flows: settings emissions toggle chip visibility, page lists are diffed into the
 * adapter, position emissions move the pager, and navigation events go to the command handler. The
 * shared BadgesVM supplies the toolbar icon state and has its alerts badge reset on each view
 * creation.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import navigation.NavigationCommandHandler
import mapper.AlertDetailsArgsMapper
import alerts.model.AlertsSettings
import kotlinx.coroutines.flow.Flow
import app.navigation.directions.AlertChipClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.fragment.delayEnterTransition
import io.moj.mobile.android.fleet.base.view.shared.home.MenuFragmentInterface
import io.moj.mobile.android.fleet.databinding.FragmentAdminAlertsBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.alerts.AdminAlertsPageFragment
import io.moj.mobile.android.fleet.library.appApi.badges.BadgesVM
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdminAlertsFragment : BaseFragment(), MenuFragmentInterface {
    private val badgeViewModel: BadgesVM by sharedViewModel()

    private val navArgs: AdminAlertsFragmentArgs by navArgs()
    /**
     * The lambda runs only when the view model is first created, so navArgs are read at that
     * moment and mapped into its parameters.
     */
    internal val viewModel: AdminAlertsVM by viewModel {
        AlertDetailsArgsMapper.map(navArgs.params)
    }

    /**
     * Both lateinit fields are set during view creation, so any read before onCreateView or
     * onViewCreated throws.
     */
    lateinit var binding: FragmentAdminAlertsBinding
    lateinit var adapter: AlertsPagerAdapter

    /**
     * Built on the first navigation event; the nav controller is looked up through a lambda at
     * each use rather than being captured once.
     */
    private val navigationCommandHandler: NavigationCommandHandler by lazy {
        NavigationCommandHandler(
            { findNavController() },
            parentFragmentManager
        ) {}
    }

    override fun getTitle(): String = requireContext().getString(R.string.admin_onboarding_alerts_title)
    /**
     * Both toolbar getters throw if the inflated layout has no toolbar binding.
     */
    override fun getTitleView(): TextView = binding.toolbarBinding!!.title
    override fun getToolbar(): Toolbar = binding.toolbarBinding!!.toolbar
    override fun getNavigationIconState(): Flow<Boolean> = badgeViewModel.hasTotalBadge

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.alertSettingsState.collectWhenStarted(viewLifecycleOwner) { alertSettingsState ->
            updateChips(alertSettingsState)
        }

        viewModel.navigationEvents
            .observe(viewLifecycleOwner) { navigationCommandHandler.handle(requireActivity(), it!!) }

        // The old list is kept before the swap so DiffUtil can compare it with the new one; pages
        // is assigned before dispatchUpdatesTo because the adapter reads it while handling the
        // notifications. For example, going from [A, B] to [A, C, B] dispatches one insertion at
        // position 1.
        viewModel.alertsPagesFlow.collectWhenStarted(viewLifecycleOwner) { pages ->
            val oldPages = adapter.pages
            adapter.pages = pages
            DiffUtil.calculateDiff(
                AdminAlertsDiffCallback(
                    oldItems = oldPages,
                    newItems = pages
                )
            ).dispatchUpdatesTo(adapter)

            @Suppress("MagicNumber")
            binding.alertsPager.offscreenPageLimit = if (pages.isNotEmpty()) pages.size else 1

            // Called only after the new pages are in the adapter and the offscreen limit is set.
            viewModel.viewPagerReady()
        }

        // Each emitted position moves the pager with a smooth scroll.
        viewModel.pagerPositionFlow.collectWhenStarted(viewLifecycleOwner) { position ->
            binding.alertsPager.setCurrentItem(position, true)
        }
    }

    /**
     * Chips follow the settings flags, and a chip shows only when its flag is exactly true, so
     * null settings hide every chip. The clear-all text shows only when settings are present and
     * the view model's alertSettings differ from its filterSettings.
     */
    fun updateChips(alertSettings: AlertsSettings?) {
        with(binding) {
            val shouldShowFiltersTitle =
                alertSettings != null && viewModel.alertSettings != viewModel.filterSettings
            clearAllTv.isVisible = shouldShowFiltersTitle
            crashDetectionChip.isVisible = alertSettings?.crashDetectionEnabled == true
            geofenceEntryChip.isVisible = alertSettings?.geofenceEntryEnabled == true
            geofenceExitChip.isVisible = alertSettings?.geofenceExitEnabled == true
            airFilterChip.isVisible = alertSettings?.airFilterEnabled == true
            batteryChip.isVisible = alertSettings?.batteryEnabled == true
            disturbanceChip.isVisible = alertSettings?.disturbanceEnabled == true
            maintenanceChip.isVisible = alertSettings?.maintenanceEnabled == true
            dtcChip.isVisible = alertSettings?.DTCsEnabled == true
            fuelChip.isVisible = alertSettings?.fuelEnabled == true
            unpluggedDeviceChip.isVisible = alertSettings?.unpluggedDevice == true
            speedLimitChip.isVisible = alertSettings?.speedLimitEnabled == true
            recallsChip.isVisible = alertSettings?.recallsEnabled == true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAdminAlertsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delayEnterTransition()

        // The adapter is seeded with the flow's current value; later emissions go through the diff
        // in onActivityCreated.
        adapter = AlertsPagerAdapter(
            parent = this,
            viewModel.alertsPagesFlow.value
        )

        initializeToolbarTitleAndIcon(getBaseActivity(), viewLifecycleOwner)

        binding.alertsPager.adapter = adapter
        // Swiping is off, so the page changes only through tab taps or pagerPositionFlow.
        binding.alertsPager.isUserInputEnabled = false

        TabLayoutMediator(
            binding.tabLayout,
            binding.alertsPager
        ) { tab, position ->
            if (position == 0) {
                tab.text = requireContext().getString(R.string.admin_alerts_upsert)
                val badge = tab.orCreateBadge
                badge.backgroundColor = requireContext().getColor(R.color.colorAccent)
                badge.isVisible = true
            }
        }.attach()
        // Each clickable view gets its own action index in the shared listener
        binding.filterIcon.setOnClickListener(AlertChipClickListener(this, binding, 0))
        // Indices 0 to 12 are each used once; the unplugged-device, speed-limit and recalls chips
        // take 1 to 3 even though they are wired after the chips using 4 to 12.
        binding.crashDetectionChip.setOnClickListener(AlertChipClickListener(this, binding, 4))
        binding.geofenceEntryChip.setOnClickListener(AlertChipClickListener(this, binding, 5))
        binding.geofenceExitChip.setOnClickListener(AlertChipClickListener(this, binding, 6))
        binding.airFilterChip.setOnClickListener(AlertChipClickListener(this, binding, 7))
        binding.batteryChip.setOnClickListener(AlertChipClickListener(this, binding, 8))
        binding.disturbanceChip.setOnClickListener(AlertChipClickListener(this, binding, 9))
        binding.maintenanceChip.setOnClickListener(AlertChipClickListener(this, binding, 10))
        binding.dtcChip.setOnClickListener(AlertChipClickListener(this, binding, 11))
        binding.fuelChip.setOnClickListener(AlertChipClickListener(this, binding, 12))
        binding.unpluggedDeviceChip.setOnClickListener(AlertChipClickListener(this, binding, 1))
        binding.speedLimitChip.setOnClickListener(AlertChipClickListener(this, binding, 2))
        binding.recallsChip.setOnClickListener(AlertChipClickListener(this, binding, 3))
        // Clearing applies filterSettings through updateFilter, the same settings that updateChips
        // compares against.
        binding.clearAllTv.setOnClickListener { viewModel.updateFilter(viewModel.filterSettings) }

        // Runs on every view creation, not only on the first visit.
        badgeViewModel.resetAlertsBadge()
    }

    @Suppress("MagicNumber")
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Stable item ids derived from fleetId let FragmentStateAdapter keep each page fragment across
     * diffs instead of recreating it by position.
     */
    inner class AlertsPagerAdapter(
        parent: Fragment,
        var pages: List<AdminAlertsVM.AlertsPageVO>
    ) : FragmentStateAdapter(parent) {
        override fun getItemCount(): Int = pages.size

        // Pages without a fleet id share the item id 1
        override fun getItemId(position: Int): Long =
            pages[position].fleetId?.hashCode()?.toLong() ?: 1L

        /**
         * A page without a fleet id is matched here through the same id 1 that getItemId gives
         * such a page, so its fragment is kept only while such a page is in the list.
         */
        override fun containsItem(itemId: Long): Boolean {
            return pages.firstOrNull { (it.fleetId?.hashCode()?.toLong() ?: 1L) == itemId } != null
        }

        override fun createFragment(position: Int): Fragment {
            // A page with no fleet id still gets the key, with a null value.
            val args = bundleOf(
                "argument_fleet_id" to pages[position].fleetId
            )
            return AdminAlertsPageFragment().apply {
                arguments = args
            }
        }
    }
}
