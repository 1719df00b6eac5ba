/*
 * Base for the device-onboarding screens, giving each one a flow view model shared across the
 * onboarding navigation graph, a shared activity view model and a common exit dialog.
 * bindViewModel subscribes to the flow's intents so any screen can hand off to another activity.
 * The exit dialog either finishes the flow or routes to admin home, depending on the flow's
 * shouldFinishOnExit.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.selectDevice

import androidx.annotation.LayoutRes
import app.garsaro.ClipNavigationViewModel
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.DeviceOnboardingFlowViewModel
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import tracking.trackEvent
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.base.util.extension.showConfirmationDialog

open class BaseDeviceOnboardingFragment<VM : BaseViewModel, VB : Any>(
    @LayoutRes layout: Int
) : BaseVMFragment<VM, VB>(layout) {

    /**
     * Scoped to the onboarding graph, so all its screens get one instance, and initialFlag is
     * passed as its parameter only when that instance is first created.
     */
    internal val flowViewModel: DeviceOnboardingFlowViewModel by koinNavGraphViewModel(
        R.id.nav_onboarding_flow,
        parameters = { parametersOf(initialFlag) }
    )

    private val activityViewModel by sharedViewModel<ClipNavigationViewModel>()

    /**
     * Subclasses override this to supply the flow's starting flag, which is null by default.
     */
    open val initialFlag: Boolean? get() = null

    /** The screens name themselves for analytics under either name. */
    open fun getAnalyticsScreenName(): String? = null
    override fun getScreenName(): String? = getAnalyticsScreenName()

    override fun bindViewModel(viewModel: VM, binding: VB) {
        super.bindViewModel(viewModel, binding)

        // Start the emitted intent and close the current activity
        flowViewModel.intents.collectWhenStarted(viewLifecycleOwner) {
            // Finishing after starting removes the current activity, so back does not return into
            // onboarding.
            val activity = requireActivity()
            activity.startActivity(it)
            activity.finish()
        }
    }

    /** Runs [block] on this screen's view model as [T]. */
    inline fun <reified T> withVM(block: T.() -> Unit) = (viewModel as T).block()

    /**
     * The positive button cancels exiting and only logs the resume event, while the negative
     * button leaves setup.
     */
    fun showExitDialog() {
        showConfirmationDialog(
            false,
            title = getString(R.string.onboarding_exit_title),
            message = getString(R.string.onboarding_exit_subtitle),
            positiveText = getString(R.string.generic_button_cancel),
            positiveAction = { _, _ ->
                trackEvent(analyticsTracker, Event.ONBOARDING_CONFIRM_RESUME_SETUP_TAP)
            },
            negativeText = getString(R.string.onboarding_exit),
            negativeAction = { _, _ ->
                trackEvent(analyticsTracker, Event.ONBOARDING_EXIT_SETUP_TAP)
                if (flowViewModel.shouldFinishOnExit) {
                    flowViewModel.finishFlow(requireActivity())
                } else {
                    activityViewModel.navigateToAdminHome()
                }
            },
            null
        )
    }

    protected companion object {
        const val DEFAULT_CODE = 0
    }
}
