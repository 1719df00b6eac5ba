package maintenance.navigation

import app.navigation.NavAction
import app.navigation.directions.ActionAdminServicesListToMaintenance
import app.navigation.directions.ActionAdminServicesListToCalraVioService
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceSelectVehicleParams

/**
 * Routes from the admin services list: the screen opens maintenance, the sheet opens tire scan.
 */
class MaintenanceSelectVehicleRoute: ServicesNavigationRouter {
    override fun createScreen(fleetId: String): NavAction.NavigateTo {
        val params = MaintenanceSelectVehicleParams(fleetId)
        val action = ActionAdminServicesListToMaintenance(params, 0)
        return NavAction.NavigateTo(action)
    }

    override fun createSheet(fleetId: String): NavAction.NavigateTo {
        // Passes fleetId bare, not wrapped in params.
        return NavAction.NavigateTo(ActionAdminServicesListToCalraVioService(fleetId, 0))
    }
}
