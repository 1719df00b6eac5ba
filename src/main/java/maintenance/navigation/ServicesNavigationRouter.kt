package maintenance.navigation

import app.navigation.NavAction

/**
 * Provides the navigation actions for a services destination.
 */
interface ServicesNavigationRouter {

    /**
     * Full-screen destination for the fleet; createSheet gives the sheet variant.
     */
    fun createScreen(fleetId: String): NavAction.NavigateTo

    fun createSheet(fleetId: String): NavAction.NavigateTo
}
