/*
 * Builds each route from the maintenance and tire-scanner graph directions rather than from admin
 * services list actions. Each call wraps a new directions object in NavAction.To, passing the
 * fleet id and 0.
 */
package maintenance.navigation

import app.navigation.NavAction
import app.navigation2.NavMaintenanceDirections
import app.navigation2.NavTireScannerDirections
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceSelectVehicleParams

class MaintenanceSelectVehicleAltRoute: ServicesNavigationRouter {
    override fun toMaintenance(fleetId: String): NavAction.To {
        return NavAction.To(NavMaintenanceDirections(MaintenanceSelectVehicleParams(fleetId), 0))
    }

    override fun toCalraVio(fleetId: String): NavAction.To {
        return NavAction.To(NavTireScannerDirections(fleetId, 0))
    }
}
