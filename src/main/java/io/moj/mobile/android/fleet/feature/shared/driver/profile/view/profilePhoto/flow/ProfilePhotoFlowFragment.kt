/*
 * Shows the profile photo flow in its own nested navigation host and goes back with a saved-photo
 * result once the crop view model reports success. The view model is scoped to the
 * nav_profile_photo graph of that nested host.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.base.view.fragment.stateGraphViewModel
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.ProfilePhotoCropVM
import org.koin.core.parameter.parametersOf

internal class ProfilePhotoFlowFragment : BaseHostFragment() {
    private val args: ProfilePhotoFlowFragmentArgs by navArgs()
    /**
     * Built from the bootstrap option in the navigation arguments, with the second parameter fixed
     * to false.
     */
    private val viewModel: ProfilePhotoCropVM by stateGraphViewModel(
        R.id.nav_host_profile_feature_profile_photo_flow,
        R.id.nav_profile_photo
    ) { parametersOf(args.bootstrapOption, false) }

    /**
     * Returns null if the nested host is missing, is not a NavHostFragment, or has no primary
     * fragment.
     */
    override fun getHostedFragment(): Fragment? {
        val navHostFragment = childFragmentManager.findFragmentById(
            R.id.nav_host_profile_feature_profile_photo_flow
        ) as? NavHostFragment
        return navHostFragment?.childFragmentManager?.primaryNavigationFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_profile_photo_flow, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected only while the view lifecycle is started, and each one returns
        // result_profile_photo_saved set to true.
        viewModel.successEvents.collectWhenStarted(viewLifecycleOwner) {
            getBaseActivity().navigateBackWithResult(bundleOf("result_profile_photo_saved" to true))
        }
    }

    companion object
}
