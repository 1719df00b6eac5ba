/*
 * Wraps the shared about screen in a child container for the driver flow and gives it the Driver
 * bootstrap options.
 */
package io.moj.mobile.android.fleet.feature.driver.about.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.feature.shared.about.view.AboutFragment
import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions

class DriverAboutFragment : BaseHostFragment() {
    override fun getHostedFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.about_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_driver_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores the existing AboutFragment, so this check
        // keeps a second copy from being added.
        if (getHostedFragment() == null) {
            val transaction = childFragmentManager.beginTransaction()
            val options = ProfileBootstrapOptions.Driver
            val fragment: Fragment =
                AboutFragment().apply {
                    // The options are passed to AboutFragment under the key
                    // "extra_bootstrap_options".
                    arguments = bundleOf("extra_bootstrap_options" to options)
                }
            transaction.add(R.id.about_fragment, fragment)
            // If the state was already saved, this commit does not throw. The add can then be lost
            // when the state is restored.
            transaction.commitAllowingStateLoss()
        }
    }
}
