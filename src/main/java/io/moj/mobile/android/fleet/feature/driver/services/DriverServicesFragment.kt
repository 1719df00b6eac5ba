/*
 * Driver version of the shared services list: it gets its view model from Koin and turns each
 * navigation action into a call on the nav controller of the fragment two levels up.
 */
package io.moj.mobile.android.fleet.feature.driver.services

import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.feature.shared.services.list.view.ServicesViewModel
import io.moj.mobile.android.fleet.feature.shared.services.list.view.fragment.ServicesFragment
import app.navigation.NavAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverServicesFragment : ServicesFragment() {

    override val viewModel: ServicesViewModel by viewModel()

    override fun navigate(navigationCommand: NavAction) {
        // The controller comes from the grandparent fragment, so this fragment must sit two levels
        // deep; requireParentFragment throws if either parent is missing.
        val navController = this.requireParentFragment().requireParentFragment().findNavController()
        when (navigationCommand) {
            is NavAction.To -> navController.navigate(navigationCommand.direction)
            is NavAction.Back -> navController.navigateUp()
            else -> throw IllegalArgumentException("Unknown command")
        }
    }
}
