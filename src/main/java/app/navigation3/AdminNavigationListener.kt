package app.navigation3

import android.os.Bundle
import androidx.core.view.iterator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import io.moj.mobile.android.fleet.feature.admin.AdminActivity
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminHomeFragment
import io.moj.mobile.android.fleet.feature.driver.DriverActivity
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.DriverHomeContainerFragment

/**
 * OnDestinationChangedListener whose [kind] selects the target: for the activities it syncs the
 * NavigationView checked state with the destination's id (for the admin activity also the parent id),
 * for the fragments it forwards the change to them.
 */
internal class AdminNavigationListener(private val target: Any, private val kind: Int) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // kind picks the cast of target; a wrong kind and target pair throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = target as AdminActivity
                val navigationView = activity.binding.navigationView
                val menu = navigationView.menu
                // Checks every item, so with duplicate ids the last match is the one left checked.
                for (item in menu) {
                    val isRootMatch = item.itemId == destination.id
                    // A destination nested in a graph also checks the menu item whose id matches
                    // that parent graph.
                    val isDescendantMatch = destination.parent?.let { item.itemId == it.id } == true
                    if (isRootMatch || isDescendantMatch) {
                        navigationView.setCheckedItem(item)
                    }
                }
            }

            1 -> AdminHomeFragment.handleDestinationChanged(target as AdminHomeFragment, controller, destination)

            2 -> {
                val activity = target as DriverActivity
                // Unlike the admin branch, this branch matches only the destination's own id, and
                // it throws if binding is null.
                val navigationView = activity.binding!!.navigationView
                val menu = navigationView.menu
                for (item in menu) {
                    if (item.itemId == destination.id) {
                        navigationView.setCheckedItem(item)
                    }
                }
            }

            else -> DriverHomeContainerFragment.handleDestinationChanged(
                target as DriverHomeContainerFragment,
                controller,
                destination,
            )
        }
    }
}
