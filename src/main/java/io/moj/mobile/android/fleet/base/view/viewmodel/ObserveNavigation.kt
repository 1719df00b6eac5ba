package io.moj.mobile.android.fleet.base.view.viewmodel

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.navigation.NavAction
import navigation.NavigationCommandHandler
import io.moj.mobile.android.fleet.feature.map.filter.view.dialog.DashboardFilterViewModel

/**
 * Observes [DashboardFilterViewModel.navigationEvents] for the fragment's view lifecycle, passes each event
 * to [onNavigate] and navigates with the fragment's navigation controller.
 */
fun Fragment.observeNavigation(
    model: DashboardFilterViewModel,
    onNavigate: (NavAction) -> Unit
) {
    // The controller is looked up once, when this is called, so the fragment must already be
    // attached to a navigation host at that point.
    val navController = findNavController()
    val handler = NavigationCommandHandler({ navController }, parentFragmentManager)
    // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so no
    // navigation is attempted without a view.
    val shown = navController.currentBackStackEntry
    model.navigationEvents
        .observe(viewLifecycleOwner) { event ->
            onNavigate(event)
            // Navigation runs after onNavigate returns, so the callback sees the event before the
            // destination changes; a callback that already left the screen (setResult navigates up)
            // leaves nothing to do, where popping again would pop the screen below.
            if (navController.currentBackStackEntry == shown) handler.navigate(requireActivity(), event)
        }
}
