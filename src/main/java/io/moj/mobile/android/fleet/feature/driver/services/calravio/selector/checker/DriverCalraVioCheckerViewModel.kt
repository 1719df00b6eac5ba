/*
 * Watches the user's profile and turns the fleet vehicle assigned to it into a navigation action
 * for the view to observe. The profile stream is filtered by vehicle id, then mapped to either the
 * tire selector with vehicle arguments or a plain action.
 */
package io.moj.mobile.android.fleet.feature.driver.services.calravio.selector.checker

import coroutines.CoroutineContextProvider
import app.navigation2.TireSelectorDirections
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs
import livedata.distinctUntilChanged
import app.observe.SingleLiveEvent
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.NavAction
import profile2.ProfileInteractorHolder

class DriverCalraVioCheckerViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    interactor: ProfileInteractorHolder,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * The comparator checks only the assigned vehicle id. Updates that keep the same id, or keep
     * none, count as equal.
     */
    val viewState: SingleLiveEvent<NavAction?> = run {
        // Only react when the fleeted vehicle changes
        val eventLiveData = interactor.profileInteractor.observeProfile(forced = true).distinctUntilChanged(
            compare = { left, right ->
                left?.currentlyAssignedFleetVehicle?.id == right.currentlyAssignedFleetVehicle?.id
            }
        )
        SingleLiveEvent<NavAction?>().apply {
            // Each emission of the filtered profile replaces the value with a new action.
            addSource(eventLiveData) { profile ->
                val args = profile.currentlyAssignedFleetVehicle?.let {
                    // Missing user or fleet ids become empty strings. Only the first fleet id is
                    // used. The name falls back to the vehicle id, and the tire count defaults to
                    // 4.
                    CalraVioVehicleArgs(
                        userId = profile.id.orEmpty(),
                        fleetId = it.fleetIds.firstOrNull().orEmpty(),
                        vehicleId = it.id,
                        vin = it.vehicle?.q(),
                        lng = it.vehicle?.l()?.c()?.toDouble(),
                        lat = it.vehicle?.l()?.b()?.toDouble(),
                        vehicleName = it.vehicle?.name ?: it.id,
                        tireCount = it.tiresCount ?: 4
                    )
                }
                // A null args means the profile has no assigned vehicle. Any assigned vehicle
                // leads to the tire selector.
                value = (
                    if (args == null) {
                        // Without a fleeted vehicle, navigate by a plain action id
                        NavAction.To(ActionOnlyNavDirections(2131362355))
                    } else {
                        NavAction.To(TireSelectorDirections(args, 0))
                    }
                )
            }
        }
    }
}
