/*
 * Handles the assembly screen's buttons by the action code fixed at construction. Each tap reads
 * the device item from the fragment's arguments, then goes on to install instructions with it,
 * goes back, or opens support help with its IMEI.
 */
package listener

import android.view.View
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions.AssembleInstructionsFragment
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions.AssembleInstructionsFragmentArgs
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.instructions.InstallInstructionsParams
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.troubleshooting.TroubleshootingStepsParams
import navigation.ActionTroubleShooting
import selectdevice.InstallInstructionsAction

/** Assembly screen: 0 goes on to the install steps, 1 goes back, 2 opens the support help. */
class AssembleInstructionsClickListener(private val fragment: AssembleInstructionsFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Read before the branch on every click, so even the back button needs the fragment's
        // arguments; requireArguments throws when there are none.
        val device = AssembleInstructionsFragmentArgs.fromBundle(fragment.requireArguments()).params.onboardingDeviceItem
        // Any code other than 0 or 1, not only 2, falls to the support help branch.
        when (action) {
            0 -> fragment.findNavController().navigate(InstallInstructionsAction(InstallInstructionsParams(device), 0))
            1 -> fragment.findNavController().navigateUp()
            else -> fragment.findNavController().navigate(ActionTroubleShooting(TroubleshootingStepsParams(device.imei, true), 0))
        }
    }
}
