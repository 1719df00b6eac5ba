/*
 * Hosts the admin driver-details screen. It fills a toolbar header with the driver and fleet names
 * from navigation arguments, then embeds a container fragment in the host slot with admin
 * bootstrap options. Success dialogs appear when a result bundle passed to restoreState reports a
 * saved license or profile photo. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package io.moj.mobile.android.fleet.feature.admin.driver.view

import io.moj.mobile.android.fleet.base.view.activity.NavigationResult as StateRestorer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.databinding.FragmentDriverDetailsBinding
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.AdminDriverDetailsContainerFragment
import io.moj.mobile.android.fleet.util.extensions.showSuccessDialog

/**
 * Through the restorer interface, results returned to this screen become success dialogs.
 * getHostedFragment reports whichever child currently fills the host slot.
 */
internal class DriverDetailsFragment : BaseHostFragment(), StateRestorer {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after its
     * view is destroyed.
     */
    private var binding: FragmentDriverDetailsBinding? = null
    private val navArgs: DriverDetailsFragmentArgs by navArgs()

    override fun getHostedFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.host)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val fragmentBinding = FragmentDriverDetailsBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView assigns it before onViewCreated runs.
        val fragmentBinding = binding!!

        fragmentBinding.primaryText.text = navArgs.fleetedDriverName
        fragmentBinding.secondaryText.text = navArgs.fleetName

        getBaseActivity().setSupportActionBar(fragmentBinding.toolbar)
        // The title is blanked so the toolbar shows only the primary and secondary text instead of
        // a default label.
        getBaseActivity().supportActionBar?.title = ""

        fragmentBinding.toolbar.setNavigationOnClickListener {
            // Routing through the activity's back dispatcher lets any registered back callbacks
            // run, as they would for a system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Embed the container fragment only once; it survives configuration changes.
        if (childFragmentManager.findFragmentById(R.id.host) == null) {
            childFragmentManager.commit {
                replace(
                    R.id.host,
                    AdminDriverDetailsContainerFragment().apply {
                        // The fleet and driver ids reach the container only through this keyed
                        // bundle entry.
                        arguments = bundleOf(
                            "extra_driver_details_bootstrap_options" to
                                DriverDetailsBootstrapOptions.AdminBootstrapOptions(
                                    fleetId = navArgs.fleetId,
                                    fleetedDriverId = navArgs.fleetedDriverId
                                )
                        )
                    }
                )
            }
        }
    }

    override fun restoreState(bundle: Bundle) {
        // A saved license takes precedence when both flags are true, giving
        // modal_driver_updates_saved. When neither flag is set the result is null.
        val messageRes = when {
            bundle.getBoolean("result_license_saved", false) ->
                R.string.modal_driver_updates_saved

            bundle.getBoolean("result_profile_photo_saved", false) ->
                R.string.single_update_succeeded_message

            else -> null
        }

        // No dialog is shown for bundles that carry neither result flag.
        if ( messageRes != null) {
            showSuccessDialog(
                onShown = null,
                message = getString(messageRes)
            )
        }
    }
}
