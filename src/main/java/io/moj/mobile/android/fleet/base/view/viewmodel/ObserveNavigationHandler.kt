/*
 * Function object that applies navigation actions to a controller. Forward actions navigate by
 * their direction, back actions run the supplied callback on the controller, and any other action
 * throws.
 */
package io.moj.mobile.android.fleet.base.view.viewmodel

import androidx.navigation.NavController
import app.navigation.NavAction

internal class ObserveNavigationHandler constructor(
    private val navController: NavController,
    private val onNavigate: (NavController.() -> Unit),
) : (NavAction) -> Unit {
    override fun invoke(action: NavAction) {
        when (action) {
            is NavAction.To -> {
                navController.navigate(action.direction)
            }

            is NavAction.Back -> {
                onNavigate(navController)
            }

            else -> throw UnsupportedOperationException("Operation is not implemented")
        }
    }
}
