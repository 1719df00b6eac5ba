/*
 * Hosts the admin's profile settings inside a nested NavHostFragment. On first creation it
 * inflates the admin_profile_settings graph and starts it with ProfileBootstrapOptions.Admin under
 * the bootstrapOptions key. On a restore the nav host brings back its own state, so the graph is
 * set only when savedInstanceState is null.
 */
package io.moj.mobile.android.fleet.feature.admin.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.databinding.FragmentAdminProfileFlowBinding
import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions

/**
 * The admin's profile flow from the drawer: hosts the profile graph, started with the admin
 * bootstrap options, so the profile and its edit screen share one view model.
 */
class AdminProfileFlowFragment : BaseHostFragment() {

    /**
     * Returns the nav host's current primary destination, or null when the container holds no
     * NavHostFragment.
     */
    override fun getHostedFragment(): Fragment? =
        (childFragmentManager.findFragmentById(R.id.nav_host_container) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAdminProfileFlowBinding.inflate(inflater, container, false).rootView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHost = childFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // Skipped on restore so that the restored back stack is not replaced by a fresh graph.
        if (savedInstanceState == null) {
            val navController = navHost.navController
            val args = bundleOf("bootstrapOptions" to ProfileBootstrapOptions.Admin)
            navController.setGraph(navController.navInflater.inflate(R.navigation.admin_profile_settings), args)
        }
    }
}
