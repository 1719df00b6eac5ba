/*
 * Hosts the nested driver profile settings navigation graph and exposes its currently shown child
 * as the hosted fragment. After the view is created, the graph is set only when the
 * NavHostFragment has none, with Driver bootstrap options as start arguments.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions
import androidx.core.os.bundleOf

class DriverProfileFlowFragment : BaseHostFragment() {

    override fun getHostedFragment(): Fragment? {
        // Null if the container is missing or is not a NavHostFragment; otherwise the primary
        // navigation fragment of its child manager.
        return (childFragmentManager.findFragmentById(R.id.driver_profile_host_fragment) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.host_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast is unchecked, so the inflated layout must hold a NavHostFragment with this id.
        val hostedNavHost =
            childFragmentManager.findFragmentById(R.id.driver_profile_host_fragment) as NavHostFragment
        try {
            // Throws when no graph has been set yet
            hostedNavHost.navController.graph
        } catch (e: IllegalStateException) {
            val navController = hostedNavHost.navController
            val args = bundleOf("bootstrapOptions" to ProfileBootstrapOptions.Driver)
            navController.setGraph(navController.navInflater.inflate(R.navigation.driver_profile_settings), args)
        }
    }
}
