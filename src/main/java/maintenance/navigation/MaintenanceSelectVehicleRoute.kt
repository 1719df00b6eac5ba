/*
 * Builds each route from an action that starts at the admin services list. Each call wraps a new
 * action object in NavAction.To, passing the fleet id, wrapped in MaintenanceSelectVehicleParams
 * for maintenance, and 0.
 */
package maintenance.navigation

import app.navigation.NavAction
import app.navigation.directions.ActionAdminServicesListToMaintenance
import app.navigation.directions.ActionAdminServicesListToCalraVioService
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceSelectVehicleParams

class MaintenanceSelectVehicleRoute: ServicesNavigationRouter {
    override fun toMaintenance(fleetId: String): NavAction.To {
        return NavAction.To(ActionAdminServicesListToMaintenance(MaintenanceSelectVehicleParams(fleetId), 0))
    }

    override fun toCalraVio(fleetId: String): NavAction.To {
        return NavAction.To(ActionAdminServicesListToCalraVioService(fleetId, 0))
    }
}
