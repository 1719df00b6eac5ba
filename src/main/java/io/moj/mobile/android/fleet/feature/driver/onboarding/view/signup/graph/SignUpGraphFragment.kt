package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.modules.ModuleLoader
import app.navigation2.LicensePhotoNestedDirections
import app.navigation2.ProfilePhotoNestedDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.base.view.fragment.findContainerNavControllerLazy
import io.moj.mobile.android.fleet.base.view.fragment.stateGraphViewModel
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signup.graph.SignUpGraphViewModel.SignUpGraphViewState
import org.koin.core.parameter.parametersOf

internal class SignUpGraphFragment : BaseHostFragment() {

    private val navArgs: SignUpGraphFragmentArgs by navArgs()

    /**
     * The view model is scoped to the sign-up nav graph, so every screen in that graph shares one
     * instance and its state.
     */
    private val viewModel: SignUpGraphViewModel by stateGraphViewModel(R.id.signUpNavHostFragment, R.id.signUpNavGraph) {
        parametersOf(navArgs.onboardingLinkData)
    }

    private val navController: NavController by findContainerNavControllerLazy()

    /** Last view state acted on; a view recreated later does not act on it a second time. */
    private var handledState: SignUpGraphViewState? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun isValid(): Boolean {
        // When the nested graph cannot handle back itself, leaving sign-up goes to sign-in; back
        // is always reported as consumed, so the activity never handles it directly.
        if (!super.isValid()) {
            getBaseActivity().navigateBackWithResult(bundleOf("SIGN_UP_FORCE_NAVIGATION_TO_SIGN_IN" to true))
        }
        return true
    }

    override fun getHostedFragment(): Fragment = requireNotNull(
        (childFragmentManager.findFragmentById(R.id.signUpNavHostFragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment)

    private fun navigateToDriverDetails(navOptions: NavOptions? = null) {
        navController.navigate(
            ProfilePhotoNestedDirections(
                DriverDetailsBootstrapOptions.DriverBootstrapOptions(
                    "",
                    ""
                )
            ), navOptions
        )
    }

    /** Pops every screen of the sign-up graph, keeping the graph itself, before the next one. */
    private val popToGraph = navOptions { popUpTo(R.id.signUpNavGraph) { inclusive = false } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_up_graph_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Driver modules load before the view state is observed, since LiveData delivers the
        // current value right away and a continue state would navigate immediately.
        ModuleLoader.loadDriverModules()
        // A recreated view receives the stored state again; one already acted on is skipped.
        val staleState = handledState ?: savedInstanceState?.let { viewModel.viewState.value }
        var firstDelivery = true
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            val redelivered = firstDelivery && staleState != null && state === staleState
            firstDelivery = false
            if (redelivered) return@observe
            handledState = state
            when (state) {
                is SignUpGraphViewState.IdleState -> {}
                is SignUpGraphViewState.ContinueState -> {
                    navigateToDriverDetails()
                }
                is SignUpGraphViewState.PopAndContinueState -> {
                    // Popping every screen above the graph keeps the last progress screen off the
                    // back stack, so back from the pushed screens never returns to it; the pop is
                    // part of the navigation, so the graph's entry (and its shared view model) stays.
                    navigateToDriverDetails(popToGraph)
                    // License photo is pushed after driver details, so back from it lands on
                    // driver details rather than sign-up.
                    navController.navigate(
                        LicensePhotoNestedDirections(
                            DriverDetailsBootstrapOptions.DriverBootstrapOptions(
                                "",
                                ""
                            )
                        )
                    )
                }
                is SignUpGraphViewState.ContinueWithActionState -> {
                    navigateToDriverDetails(popToGraph)
                    navController.navigate(
                        LicensePhotoNestedDirections(
                            DriverDetailsBootstrapOptions.DriverBootstrapOptions(
                                "",
                                ""
                            )
                        )
                    )
                    // The nearby screen goes on top of the same stack built in the
                    // pop-and-continue branch, leaving license photo and driver details beneath
                    // it.
                    navController.navigate(ActionOnlyNavDirections(R.id.actionNearbyFragment))
                }
                is SignUpGraphViewState.ForceSignInState -> {
                    // Same bundle flag as in isValid, so forced sign-in and back past the
                    // first screen take one path.
                    getBaseActivity().navigateBackWithResult(bundleOf("SIGN_UP_FORCE_NAVIGATION_TO_SIGN_IN" to true))
                }
            }
        }
    }
}
