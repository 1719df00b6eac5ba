@file:JvmName("BaseHostFragmentKt")

package io.moj.mobile.android.fleet.base.view.fragment

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * Lazily resolves the [NavController] of the primary navigation fragment hosted by this fragment.
 */
fun BaseHostFragment.findContainerNavControllerLazy(): Lazy<NavController> = lazy {
    // Resolved on first access, so the host's view must already be inflated with a navigation
    // graph whose host is set as primary navigation fragment; otherwise this throws.
    childFragmentManager
        .primaryNavigationFragment
        ?.findNavController()
        ?: throw IllegalStateException("BaseHostFragment should have primaryNavigationFragment. Maybe you forget to set navigation graph for this fragment's view")
}
