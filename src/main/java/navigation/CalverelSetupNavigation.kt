package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupParams

/** From the dashcam setup to the finish screen of the vehicle just set up. */
class NavigateFinishSetup(val setupParams: FinishSetupParams) : NavDirections {
    override val actionId: Int get() = R.id.action_calverelSetup_to_finishSetup
    override val arguments: Bundle get() = bundleOf("params" to setupParams)
}

/** From the dashcam setup back to the device list, to install the next device. */
class NavigateInstallAnotherDevice : NavDirections {
    override val actionId: Int get() = R.id.action_calverelSetup_to_selectDevice
    override val arguments: Bundle get() = Bundle()
}
