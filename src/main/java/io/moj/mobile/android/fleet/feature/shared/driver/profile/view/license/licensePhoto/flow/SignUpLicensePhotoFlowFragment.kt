/*
 * Supplies the base license photo flow with settings read from this destination's navigation
 * arguments, then forwards the flow's events to the sign-up graph. The sign-up graph view model is
 * scoped to signUpNavGraph, so this fragment shares its state with the graph's other destinations.
 * Both event streams end by setting ContinueWithActionState, and a skip also records
 * isProfileInfoWasSkipped first.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.sharedGraphViewModel
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph.SignUpGraphViewModel
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions

/**
 * License photo flow shown as a step of the sign up graph.
 */
internal class SignUpLicensePhotoFlowFragment : BaseLicensePhotoFlowFragment() {

    /**
     * Resolved against R.id.signUpNavGraph, so it is the instance the whole sign-up graph shares
     * rather than one owned by this fragment.
     */
    private val signUpGraphViewModel: SignUpGraphViewModel by sharedGraphViewModel(R.id.signUpNavGraph)
    private val navArgs: SignUpLicensePhotoFlowFragmentArgs by navArgs()

    // Current fragment of the nested nav host
    override fun getHostedFragment(): Fragment? =
        (childFragmentManager.findFragmentById(
            R.id.licensePhotoFlowNavFragment
        ) as? NavHostFragment)
            ?.childFragmentManager
            ?.primaryNavigationFragment

    /**
     * Lazy, so navArgs is read only when the base class first asks for the value.
     */
    override val canSkip: Lazy<Boolean> = lazy { navArgs.canSkip }

    override val updateExisting: Lazy<Boolean> = lazy { navArgs.updateExisting }

    override val bootstrapOptions: Lazy<DriverDetailsBootstrapOptions> = lazy { navArgs.bootstrapOption }

    /**
     * A fixed string resource that does not depend on the navigation arguments.
     */
    override val subtitle: Lazy<Int> = lazy { R.string.onboarding_subtitle_sign_up }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_up_license_photo_flow, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors are bound to viewLifecycleOwner, so they run only while the view is
        // started.
        viewModel.run {
            // Continue the sign up graph when the license data changes
            licenseDataChanged.collectWhenStarted(viewLifecycleOwner) {
                signUpGraphViewModel.setViewState(SignUpGraphViewModel.SignUpGraphViewState.ContinueWithActionState)
            }
            // Mark the onboarding link data as set, then continue the sign up graph
            skipLicenseChannel.collectWhenStarted(viewLifecycleOwner) {
                // Set before the state change, so the flag is already in place when the graph
                // continues.
                signUpGraphViewModel.onboardingLinkData.isProfileInfoWasSkipped = true
                signUpGraphViewModel.setViewState(SignUpGraphViewModel.SignUpGraphViewState.ContinueWithActionState)
            }
        }
    }
}
