/*
 * Admin screen that shows the shared AboutFragment inside its own layout container. The hosted
 * child is looked up by container id. onViewCreated adds a new one only when none is found, so
 * after recreation the child restored by the fragment manager is reused and no second copy is
 * stacked on top.
 */
package io.moj.mobile.android.fleet.feature.admin.about.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.feature.shared.about.view.AboutFragment
import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions

class AdminAboutFragment : BaseHostFragment() {

    override fun getHostedFragment(): Fragment? =
        childFragmentManager.findFragmentById(R.id.container_about)

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_admin_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With allowStateLoss the commit goes ahead even after state has been saved, at the cost
        // that this add may be lost.
        if (getHostedFragment() == null) childFragmentManager.commit(allowStateLoss = true) {
            val fragment = AboutFragment()
            // The child reads the Admin options from its arguments under this exact key.
            fragment.arguments = bundleOf("extra_bootstrap_options" to ProfileBootstrapOptions.Admin)
            add(R.id.container_about, fragment, null)
        }
    }
}
