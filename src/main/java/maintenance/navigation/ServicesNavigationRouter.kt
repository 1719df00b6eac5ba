package maintenance.navigation

import app.navigation.NavAction

/**
 * Provides the navigation actions for a services destination.
 */
interface ServicesNavigationRouter {

    /**
     * Maintenance destination for the fleet; toCalraVio gives the tire-scan sheet.
     */
    fun toMaintenance(fleetId: String): NavAction.To

    fun toCalraVio(fleetId: String): NavAction.To
}
