/*
 * Shows a compose view built by the injected FeatureBootstrapper and routes its two callbacks:
 * dismiss follows a navigation-graph action back to the admin overview, and success opens
 * SignInActivity.
 */
package io.moj.mobile.android.fleet.feature.admin.launchgate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.bootstrap.FeatureBootstrapper
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.view.SignInActivity
import org.koin.android.ext.android.inject

class CyveNorFragment : BaseFragment() {
    private val viewFactory: FeatureBootstrapper by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // requireContext throws when the fragment is not attached, so the view is only built while
        // attached to a host.
        val context = requireContext()
        return viewFactory.getComposeView(
            fragment = this,
            context = context,
            onDismiss = {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_cyveNor_to_adminOverviewFragment))
            },
            onSuccess = {
                requireActivity().apply {
                    startActivity(SignInActivity.createIntent(this, Bundle(0)))
                    // Finishing the host activity after starting sign-in takes it off the back
                    // stack, so pressing back does not return to it.
                    finish()
                }
            },
        )
    }
}
