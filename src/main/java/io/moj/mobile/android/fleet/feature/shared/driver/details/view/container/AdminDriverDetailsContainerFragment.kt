/*
 * Shows a driver's details as tabbed pages in a ViewPager, with one page for each supported menu
 * item. Each showDrivers call rebuilds the pager adapter from the given items and rewires the tab
 * strip. The view binding is held only between onCreateView and onDestroyView, so that is the only
 * window in which showDrivers can run. The timeline page gets timeline options derived from this
 * fragment's own bootstrap options. A tab listener built with this fragment replaces the previous
 * one on each rebuild.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.view.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.databinding.FragmentDriverDetailsContainerBinding
import io.moj.mobile.android.fleet.feature.admin.driver.details.view.AdminDriverDetailsOverviewFragment
import io.moj.mobile.android.fleet.feature.admin.timeline.view.driver.AdminDriverTimelineFragment
import io.moj.mobile.android.fleet.feature.driver.home.data.model.DriverMenuEntity
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import menu.item.MenuItem2
import ui.widget.PageAdapter

class AdminDriverDetailsContainerFragment : SharedDriverDetailsContainerFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; showDrivers dereferences it with !!,
     * so calling it outside that window throws.
     */
    private var binding: FragmentDriverDetailsContainerBinding? = null
    private lateinit var pagerAdapter: PageAdapter
    /**
     * Kept so the old listener can be removed before a new one is added; without it, each
     * showDrivers call would stack another listener on the tab layout.
     */
    private var tabListener: AdminDriverDetailsTabListener? = null

    override fun showDrivers(items: List<MenuItem2>) {

       // Only Overview and Timeline become pages; any other item maps to null and is dropped, so
       // [Overview, X, Timeline] yields two tabs in that order.
       val pages = items.mapNotNull {
            when (it) {
                DriverMenuEntity.Overview -> PageAdapter.FragmentPage(
                    title = getString(it.titleRes),
                    fragment = AdminDriverDetailsOverviewFragment()
                )
                DriverMenuEntity.Timeline -> PageAdapter.FragmentPage(
                    title = getString(it.titleRes),
                    fragment = AdminDriverTimelineFragment().apply {
                        // Converts this fragment's options into timeline options: an admin view
                        // passes fleetId, with fleetedDriverId as the driver id, while a driver
                        // view passes the argument-free Driver option.
                        arguments = bundleOf(
                            "bootstrap_options" to when (this@AdminDriverDetailsContainerFragment.bootstrapOptions) {
                                is DriverDetailsBootstrapOptions.AdminBootstrapOptions -> TimelineBootstrapOptions.Driverable.AdminDriver(
                                    fleetId = this@AdminDriverDetailsContainerFragment.bootstrapOptions.fleetId,
                                    driverId = this@AdminDriverDetailsContainerFragment.bootstrapOptions.fleetedDriverId
                                    )

                                is DriverDetailsBootstrapOptions.DriverBootstrapOptions -> TimelineBootstrapOptions.Driverable.Driver
                            }
                        )
                    }
                )

                else -> null
            }
        }


        pagerAdapter = PageAdapter(pages, childFragmentManager)
        binding!!.pager.adapter = pagerAdapter

        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // the adapter is set.
        binding!!.tabLayout.setupWithViewPager(binding!!.pager)
        tabListener?.let { binding!!.tabLayout.removeOnTabSelectedListener(it) }
        tabListener = AdminDriverDetailsTabListener(this).also { binding!!.tabLayout.addOnTabSelectedListener(it) }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentDriverDetailsContainerBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter and unlinks the tabs before the binding is dropped, so the pager
        // and tab layout stop referring to the pages once the view is gone.
        binding!!.pager.adapter = null
        binding!!.tabLayout.setupWithViewPager(null)
        binding = null
    }

    /**
     * Tracks SERVICES_TAPPED in the view lifecycle scope, so it must be called only while the view
     * exists.
     */
    fun trackAnalytic() {
        analyticsTracker.trackIO(viewLifecycleOwner.lifecycleScope) {
            userRoleEventHelper.getUserEvent(UserRoleEvent.SERVICES_TAPPED)
        }
    }

    companion object

}
