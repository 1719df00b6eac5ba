/*
 * Turns taps on the calverel setup screen's controls into view-model calls, analytics events and
 * navigation. Each instance gets a fixed index, and onClick runs in the fragment's scope, so
 * viewModel, analytics, navigate and showExitDialog all come from that fragment.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel

import analytics.EventLogger
import android.view.View
import androidx.lifecycle.l_2
import androidx.navigation.ActionOnlyNavDirections
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupParams

/**
 * Routes every control on the calverel setup screen to one action, chosen by index; any index other
 * than 0 to 4 shows the exit dialog.
 */
class CalverelSetupClickListener(
    val fragment: CalverelSetupFragment,
    // Index of the control this listener handles
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored and only the index given at construction picks the branch, so
     * each control needs its own instance.
     */
    override fun onClick(view: View?) {
        with(fragment) {
            when (action) {
                0 -> viewModel.startLiveView()

                1 -> {
                    EventLogger.log(analytics, Event.ONBOARDING_INSTALL_MORE_TAPPED_FROM_LIVE)
                    viewModel.installAnotherDevice()
                }

                2 -> {
                    // The event is logged first, then the live view is reset and the finish screen
                    // opens with a null first parameter and the setup vehicle name.
                    EventLogger.log(analytics, Event.ONBOARDING_FINISHED_TAPPED_FROM_LIVE)
                    with(viewModel) {
                        resetLiveView()
                        FinishSetupParams(null, setupParams.vehicleName).let {
                            navigate(CalverelSetupFragmentDirections.navigateToFinishSetup(it))
                        }
                    }
                }

                3 -> with(viewModel) {
                    resetLiveView()
                    navigate(ActionOnlyNavDirections(R.id.backAction))
                }

                4 -> l_2.y(requireContext(), getString(R.string.i_need_support))

                else -> showExitDialog()
            }
        }
    }
}
