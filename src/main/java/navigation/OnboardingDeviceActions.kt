package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.SetupVehicleParams
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.troubleshooting.TroubleshootingStepsParams

/** Device detected: on to setting up its vehicle. The int only sets this constructor apart. */
class ActionSetupVehicle(val params: SetupVehicleParams, @Suppress("UNUSED_PARAMETER") marker: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_deviceDetect_to_setupVehicle
    override val arguments: Bundle get() = bundleOf("params" to params)
}

/** To the troubleshooting steps, or with supportMode to the support contacts. */
class ActionTroubleShooting(val params: TroubleshootingStepsParams, @Suppress("UNUSED_PARAMETER") marker: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_to_troubleshooting
    override val arguments: Bundle get() = bundleOf("params" to params)
}
