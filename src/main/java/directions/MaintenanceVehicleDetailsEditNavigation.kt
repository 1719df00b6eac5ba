package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.edit.MaintenanceVehicleDetailsEditParams

/** From the vehicle maintenance details to the maintenance settings editor, with the "params" MaintenanceVehicleDetailsEditFragmentArgs reads. */
data class MaintenanceVehicleDetailsEditNavigation(
    val params: MaintenanceVehicleDetailsEditParams,
    val marker: Int = 0,
) : NavDirections {
    override val actionId: Int get() = R.id.action_maintenanceVehicleDetails_to_edit

    override val arguments: Bundle get() = bundleOf("params" to params)
}
