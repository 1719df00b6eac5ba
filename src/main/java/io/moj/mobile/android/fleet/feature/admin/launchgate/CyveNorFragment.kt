package io.moj.mobile.android.fleet.feature.admin.launchgate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.view.SignInActivity
import launchgate.CyveNorScreenViewModel
import org.koin.android.ext.android.inject

class CyveNorFragment : BaseFragment() {
    /**
     * Koin resolves this lazily on first access, which happens in onCreateView.
     */
    private val viewFactory: CyveNorScreenViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val context = requireContext()
        return viewFactory.createView(
            fragment = this,
            context = context,
            onContinueClicked = {
                findNavController().navigate(D3.a_2(R.id.action_cyveNor_to_adminOverviewFragment))
            },
            onSignOutClicked = {
                requireActivity().apply {
                    // Bundle(0) is an empty extras bundle with a zero capacity hint.
                    val intent = SignInActivity.createIntent(this, Bundle(0))
                    startActivity(intent)
                    // Finishing after starting sign-in keeps Back from returning to this admin
                    // screen.
                    finish()
                }
            },
        )
    }
}
