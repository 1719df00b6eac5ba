package vo

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceVehicleDetailsParams

/** From the maintenance vehicle list to the picked vehicle's maintenance details. */
data class VehicleDetailsNavigation(val params: MaintenanceVehicleDetailsParams) : NavDirections {
    override val actionId: Int get() = R.id.action_maintenanceSelectVehicle_to_vehicleDetails

    override val arguments: Bundle get() = bundleOf("params" to params)
}

/** To the driver's own vehicle's maintenance details, replacing the vehicle list on the back stack. */
data class AutoSelectVehicleDetailsNavigation(val params: MaintenanceVehicleDetailsParams) : NavDirections {
    override val actionId: Int get() = R.id.action_maintenanceSelectVehicle_to_vehicleDetails_autoSelect

    override val arguments: Bundle get() = bundleOf("params" to params)
}
