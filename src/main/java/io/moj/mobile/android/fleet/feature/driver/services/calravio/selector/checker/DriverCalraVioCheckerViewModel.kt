package io.moj.mobile.android.fleet.feature.driver.services.calravio.selector.checker

import coroutines.CoroutineContextProvider
import app.navigation2.TireSelectorDirections
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs
import livedata.distinctUntilChanged
import liveevent.SingleLiveEvent
import navdirections.ActionIdDirections
import navigation.NavAction
import profile2.ProfileInteractorHolder

class DriverCalraVioCheckerViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    interactor: ProfileInteractorHolder,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Emits exactly one navigation command each time the fleeted vehicle id changes, so this
     * screen only decides where to go.
     */
    val viewState: SingleLiveEvent<NavAction?> = run {
        val rawEventLiveData = interactor.interactor.observeVehicles(shouldObserve = true)
        // Only react when the fleeted vehicle changes
        val eventLiveData = rawEventLiveData.distinctUntilChanged(
            compare = { left, right ->
                left?.fleetedVehicle?.id == right.fleetedVehicle?.id
            }
        )
        SingleLiveEvent<NavAction?>().apply {
            addSource(eventLiveData) { list ->
                val args = list.fleetedVehicle?.let {
                    CalraVioVehicleArgs(
                        driverId = list.userId,
                        fleetId = list.fleetId,
                        vehicleId = it.id,
                        vehicle = it.vehicle.q(),
                        longitude = it.vehicle.l()?.b()?.toDouble(),
                        latitude = it.vehicle.l()?.c()?.toDouble(),
                        licensePlate = it.vehicleDisplayName,
                        tiresCount = it.tiresCount
                    )
                }
                // Each emission replaces the pending event, so only the latest vehicle decides the
                // destination.
                l(
                    if (args == null) {
                        // Without a fleeted vehicle, navigate by a plain action id
                        NavAction.NavigateTo(ActionIdDirections(2131362355))
                    } else {
                        NavAction.NavigateTo(TireSelectorDirections(args, 0))
                    }
                )
            }
        }
    }
}
