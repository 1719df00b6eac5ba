package maintenance.navigation

import app.navigation.NavAction
import app.navigation2.NavMaintenanceDirections
import app.navigation2.NavTireScannerDirections
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceSelectVehicleParams

/**
 * Same contract as MaintenanceSelectVehicleRoute, but built from the navigation2 directions.
 */
class MaintenanceSelectVehicleAltRoute: ServicesNavigationRouter {
    override fun createScreen(fleetId: String): NavAction.NavigateTo {
        val params = MaintenanceSelectVehicleParams(fleetId)
        val action = NavMaintenanceDirections(params, 0)
        return NavAction.NavigateTo(action)
    }

    override fun createSheet(fleetId: String): NavAction.NavigateTo {
        // The tire scanner takes fleetId bare, not wrapped.
        return NavAction.NavigateTo(NavTireScannerDirections(fleetId, 0))
    }
}
