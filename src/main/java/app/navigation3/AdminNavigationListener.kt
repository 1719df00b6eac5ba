package app.navigation3

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import io.moj.mobile.android.fleet.feature.admin.AdminActivity

/**
 * OnDestinationChangedListener whose [kind] selects the target: for the admin activity (kind 0) it
 * syncs the NavigationView checked state with the destination's id and its parent's id. No other
 * kind is created; the handlers the other kinds named are not in the app.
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
                for (index in 0 until menu.size()) {
                    val item = menu.getItem(index)
                    val isRootMatch = item.itemId == destination.id
                    // A destination nested in a graph also checks the menu item whose id matches
                    // that parent graph.
                    val isDescendantMatch = destination.parent?.let { item.itemId == it.id } == true
                    if (isRootMatch || isDescendantMatch) {
                        navigationView.setCheckedItem(item)
                    }
                }
            }

            else -> Unit
        }
    }
}
