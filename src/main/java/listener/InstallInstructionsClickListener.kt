/*
 * Handles the install screen's buttons by action code. Each tap reads the device from the
 * fragment's arguments, then goes to device detection, goes back, or opens support help with the
 * device's IMEI.
 */
package listener

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.detect.DeviceDetectParams
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions.InstallInstructionsFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions.InstallInstructionsFragmentArgs
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.troubleshooting.TroubleshootingStepsParams
import navigation.ActionTroubleShooting

/** Install screen: 0 goes on to detecting the plugged-in device, 1 goes back, 2 opens the support help. */
class InstallInstructionsClickListener(private val fragment: InstallInstructionsFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The device is read before the branch, so even going back needs the arguments;
        // requireArguments throws when the fragment has none.
        val device = InstallInstructionsFragmentArgs.fromBundle(fragment.requireArguments()).params.onboardingDeviceItem
        // Codes other than 0 and 1, not only 2, open support help.
        when (action) {
            // Detection is reached by action id with a hand-built bundle, so the "params" key must
            // match the argument name that destination declares.
            0 -> fragment.findNavController().navigate(R.id.action_installInstructions_to_deviceDetect, bundleOf("params" to DeviceDetectParams(device)))
            1 -> fragment.findNavController().navigateUp()
            else -> fragment.findNavController().navigate(ActionTroubleShooting(TroubleshootingStepsParams(device.imei, true), 0))
        }
    }
}
