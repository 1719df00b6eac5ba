/*
 * Hosts a nested profile-photo navigation graph inside the sign-up flow and reports the result
 * back to the outer sign-up graph. Two ViewModels are resolved lazily through Koin from navigation
 * back stack entries: the graph-wide sign-up ViewModel and the crop ViewModel of the nested photo
 * graph. Both are first touched in onViewCreated, after the layout holding the child
 * NavHostFragment is inflated. A crop success or a skip each set PopAndContinueState on the
 * sign-up ViewModel, which hands control back to the outer graph.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph.SignUpGraphViewModel
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph.SignUpGraphViewModel.SignUpGraphViewState
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto.ProfilePhotoCropVM
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.parametersOf

class SignUpProfilePhotoFlowFragment : BaseHostFragment() {

    /**
     * The bootstrapOption from these arguments becomes a Koin parameter of the crop ViewModel.
     */
    private val args by navArgs<SignUpProfilePhotoFlowFragmentArgs>()

    override fun getHostedFragment(): Fragment? {
        // Returns the nested graph's current destination fragment, or null when the child
        // NavHostFragment is not yet attached or has no primary fragment.
        return (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
            ?.childFragmentManager
            ?.primaryNavigationFragment
    }

    /**
     * Resolved from the outer sign-up graph entry, so this fragment and the other sign-up steps
     * share one SignUpGraphViewModel; getBackStackEntry throws if that graph is not on the back
     * stack.
     */
    private val graphViewModel by lazy {
        val backStackEntry = findNavController().getBackStackEntry(R.id.signUpNavGraph)
        resolveViewModel(
            vmClass = SignUpGraphViewModel::class,
            viewModelStore = backStackEntry.viewModelStore,
            key = null,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    // Scoped to the nested photo graph hosted by this fragment's own NavHostFragment.
    private val cropViewModel by lazy {
        // This lookup only succeeds once the layout is inflated, so this lazy value must not be
        // read before onCreateView.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
            ?: error("BaseHostFragment should have NavHostFragment")
        val backStackEntry = navHostFragment.findNavController().getBackStackEntry(R.id.nav_profile_photo)
        // The parameter lambda is evaluated only when Koin creates the ViewModel, passing
        // args.bootstrapOption and true.
        resolveViewModel(
            vmClass = ProfilePhotoCropVM::class,
            viewModelStore = backStackEntry.viewModelStore,
            key = null,
            extras = navHostFragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = navHostFragment.getKoinScope(),
            parameters = { parametersOf(args.bootstrapOption, true) }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated layout must contain nav_host_fragment, because getHostedFragment and
        // cropViewModel both look it up by that id.
        return inflater.inflate(R.layout.fragment_phf_edit_crop_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to viewLifecycleOwner, so it follows the fragment's view rather than
        // the fragment instance.
        cropViewModel.successEvents.collectWhenStarted(viewLifecycleOwner) {
            graphViewModel.setViewState(SignUpGraphViewState.PopAndContinueState)
        }

        // A skip leads to the same state as a successful crop.
        cropViewModel.skipEvents.collectWhenStarted(viewLifecycleOwner) {
            graphViewModel.setViewState(SignUpGraphViewState.PopAndContinueState)
        }
    }
}
