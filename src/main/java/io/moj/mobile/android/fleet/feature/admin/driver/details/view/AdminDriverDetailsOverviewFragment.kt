package io.moj.mobile.android.fleet.feature.admin.driver.details.view

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import driverdetails.ui.DriverDetailsOverviewVM
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.details.DriverDetailsOverviewFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Admin driver details overview.
 *
 * Reuses the shared overview UI and navigates through the parent fragment's
 * NavController. Its view model is created with the container view model
 * held by the parent fragment.
 */
internal class AdminDriverDetailsOverviewFragment : DriverDetailsOverviewFragment() {
    /**
     * Navigation goes through the parent fragment's controller, so destinations resolve in the
     * parent's graph rather than one found from this fragment's own view.
     */
    override val navController: NavController
        get() = requireParentFragment().findNavController()

    /**
     * Lazy, so the parent fragment is only read on first access. This must happen after the
     * fragment is attached, or requireParentFragment throws.
     */
    override val viewModel: DriverDetailsOverviewVM by viewModel {
        // Passes the container view model that the parent fragment holds, so this overview shares
        // its state instead of creating a new one.
        parametersOf(
            requireParentFragment().getViewModel<BaseDriverDetailsContainerVM>(),
        )
    }

    companion object
}
