/*
 * Handles a click for DeviceDetectFragment according to the action code given at construction.
 * Code 0 sends a back press through the activity's back-pressed dispatcher, and any other code
 * asks the fragment to update its app buttons.
 */
package app.onboarding.device

import android.view.View
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.detect.DeviceDetectFragment

class DeviceDetectClickListener(
    private val fragment: DeviceDetectFragment,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_BACK = 0
    }

    override fun onClick(v: View) {
        when (action) {
            ACTION_BACK -> fragment.apply {
                // requireActivity throws if the fragment is not attached to an activity when the
                // click arrives.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> fragment.updateAppButtons()
        }
    }

}
