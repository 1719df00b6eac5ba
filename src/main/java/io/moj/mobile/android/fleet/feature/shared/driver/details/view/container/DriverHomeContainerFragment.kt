/*
 * Hosts a driver's home screen as a bottom navigation bar bound to a nested NavHostFragment. The
 * controller is looked up lazily from the child host, so it is usable only once the view and the
 * host exist. onViewCreated binds the bar to the controller and registers a listener that logs an
 * analytics event whenever the timeline destination is reached; onDestroyView unregisters that
 * listener. showDrivers refreshes the bar's menu from the given items.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.details.view.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.databinding.FragmentDriverHomeContainerBinding
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import navigationmenu.updateMenuItems
import menu.item.MenuItem2

class DriverHomeContainerFragment : SharedDriverDetailsContainerFragment() {

    private lateinit var binding: FragmentDriverHomeContainerBinding

    /**
     * Resolved on first use and then cached; the cast throws if R.id.host is missing or is not a
     * NavHostFragment.
     */
    private val navController by lazy {
        (childFragmentManager.findFragmentById(R.id.host) as NavHostFragment).navController
    }

    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.timeline) {
                trackAnalytic()
            }
        }

    override fun showDrivers(items: List<MenuItem2>) {
        // Id of the graph that holds the current destination
        val selectedDestination = navController.currentBackStackEntry?.destination?.parent?.id
        // With no back stack entry, or no parent graph, the id is null, and updateMenuItems gets
        // no selection.
        updateMenuItems(binding.bottomNavigation.menu, items, selectedDestination)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentDriverHomeContainerBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomNavigation.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onDestroyView() {
        // Removed before super so the listener, which tracks through the view lifecycle, does not
        // stay on the cached controller after the view is gone.
        navController.removeOnDestinationChangedListener(destinationChangedListener)
        super.onDestroyView()
    }

    private fun trackAnalytic() {
        analyticsTracker.trackIO(viewLifecycleOwner.lifecycleScope) {
            userRoleEventHelper.getUserEvent(UserRoleEvent.SERVICES_TAPPED)
        }
    }

    companion object {
        /**
         * Stores the options as a Parcelable argument under
         * EXTRA_DRIVER_DETAILS_BOOTSTRAP_OPTIONS, so they survive fragment recreation.
         */
        fun newInstance(bootstrapOptions: DriverDetailsBootstrapOptions) = DriverHomeContainerFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_DRIVER_DETAILS_BOOTSTRAP_OPTIONS, bootstrapOptions) }
        }
    }

}
