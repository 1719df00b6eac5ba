package io.moj.mobile.android.fleet

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.feature.shared.driver.assign.ConfirmationVehicleVO
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions

/**
 * Global actions the driver sign-up's vehicle step takes (nav_sign_up.xml): confirming the
 * vehicle the driver already has, which opens its details as assigned, and choosing another
 * ("scan"), which opens the list of the fleet's free vehicles for the driver's bootstrap options.
 */
object NavigationActivityDirections {
    fun actionGlobalNavAssignVehicleConfirmation(confirmationVO: ConfirmationVehicleVO): NavDirections = Action(
        R.id.action_global_nav_assign_vehicle_confirmation,
        bundleOf(
            "isVehicleAssigned" to true,
            "bootstrapOptions" to confirmationVO.driverDetailsBootstrapOptions,
            "confirmationVO" to confirmationVO,
        ),
    )

    fun actionGlobalNavScan(swopAssign: Boolean, bootstrapOptions: DriverDetailsBootstrapOptions): NavDirections = Action(
        R.id.action_global_nav_scan,
        bundleOf("swopAssign" to swopAssign, "bootstrapOptions" to bootstrapOptions),
    )

    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
