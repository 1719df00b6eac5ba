/*
 * Adapts the shared services list screen for admin use. The list view model belongs to this
 * fragment. Navigation commands and the navigation icon state come from view models shared at
 * activity scope.
 */
package io.moj.mobile.android.fleet.feature.admin.services

import app.garsaro.ClipNavigationViewModel
import app.navigation.NavAction
import io.moj.mobile.android.fleet.feature.shared.services.list.view.ServicesViewModel
import io.moj.mobile.android.fleet.feature.shared.services.list.view.fragment.ServicesFragment
import io.moj.mobile.android.fleet.library.appApi.badges.BadgesVM
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdminServicesFragment : ServicesFragment() {
    private val badgesViewModel by sharedViewModel<BadgesVM>()
    private val clipNavigationViewModel by sharedViewModel<ClipNavigationViewModel>()

    override val viewModel by viewModel<ServicesViewModel>()
    /**
     * No navigation happens here: each command is handed to the shared clip navigation view model,
     * and whatever observes it carries it out.
     */
    override fun navigate(navigationCommand: NavAction) {
        clipNavigationViewModel.sendCommand(navigationCommand)
    }
    override fun getNavigationIconState() = badgesViewModel.hasTotalBadge
}
