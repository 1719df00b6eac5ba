/*
 * Hosts a child navigation host for the tire scan flow and turns view model events into
 * navigation. The host reports the child host's current primary navigation fragment as its hosted
 * fragment. The view model is scoped to the flow graph inside that child host and is resolved with
 * the fleet id from this fragment's arguments. When it emits a tire selector state, the fragment
 * navigates there with the state's vehicle args.
 */
package io.moj.mobile.android.fleet.feature.admin.services.calravio.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.base.view.fragment.findContainerNavControllerLazy as findContainerNavController
import io.moj.mobile.android.fleet.base.view.fragment.stateGraphViewModel
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.admin.services.calravio.flow.AdminCalraVioFlowViewModel.State
import navigation.ToCalraVioTireSelector
import org.koin.core.parameter.parametersOf

class AdminCalraVioFlowFragment : BaseHostFragment() {
    /**
     * Resolved on each call, so it follows whichever destination is currently primary in the child
     * host. It is null before the layout is inflated or before any destination is shown.
     */
    override fun getHostedFragment(): Fragment? = primaryNavigationFragment
    private val primaryNavigationFragment: Fragment?
        get() {
            val navHostFragment =
                childFragmentManager.findFragmentById(R.id.tire_scan_flow_nav_host_fragment) as? NavHostFragment
            return navHostFragment?.childFragmentManager?.primaryNavigationFragment
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tire_scan_flow, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed. A recreated view starts a new collection.
        viewModel.events.collectWhenStarted(viewLifecycleOwner.lifecycleScope) { state ->
            when (state) {
                // Idle triggers no navigation.
                State.Idle -> Unit
                is State.TireSelector -> navController.navigate(
                    ToCalraVioTireSelector(
                        state.calraVioArgs, 0
                    )
                )
            }
        }
    }

    private val navController by findContainerNavController()
    private val navArgs: AdminCalraVioFlowFragmentArgs by navArgs()

    // Scoped to the flow graph's back stack entry inside the child NavHostFragment
    private val viewModel: AdminCalraVioFlowViewModel by stateGraphViewModel(
        R.id.tire_scan_flow_nav_host_fragment,
        R.id.tire_scan_flow_graph
    ) {
        // Passes the fleet id from this fragment's navigation arguments as a Koin parameter. It is
        // read only when the view model is first resolved.
        parametersOf(navArgs.fleetId)
    }
}
