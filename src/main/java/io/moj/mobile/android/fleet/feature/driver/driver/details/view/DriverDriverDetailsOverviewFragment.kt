/*
 * Adapts the shared driver details overview screen for the driver feature by taking both
 * navigation and the container view model from the fragment three parent levels up, so the nested
 * overview reads the same container state that ancestor owns.
 */
package io.moj.mobile.android.fleet.feature.driver.driver.details.view

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import driverdetails.ui.DriverDetailsOverviewVM
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.details.DriverDetailsOverviewFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DriverDriverDetailsOverviewFragment : DriverDetailsOverviewFragment() {

    /**
     * Walks three parents up on every access and throws IllegalStateException if any level is not
     * hosted in a parent fragment.
     */
    override val navController: NavController
        get() = requireParentFragment().requireParentFragment().requireParentFragment().findNavController()

    // The container VM is shared with the fragment three levels up
    override val viewModel: DriverDetailsOverviewVM by viewModel {
        val containerFragment = requireParentFragment().requireParentFragment().requireParentFragment()
        // The ancestor's BaseDriverDetailsContainerVM is resolved against that ancestor's scope
        // and passed as the parameter for building DriverDetailsOverviewVM.
        parametersOf(containerFragment.getViewModel<BaseDriverDetailsContainerVM>())
    }
}
