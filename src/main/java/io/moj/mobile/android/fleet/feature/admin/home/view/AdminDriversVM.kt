/*
 * Backs an admin screen that lists a fleet's drivers, using the fleeted-drivers service and the
 * fleet service. The driver list and a loading flag are flows built from the service's states and
 * shared lazily in the view model's scope. Tapping a driver reads the current fleet state and
 * turns it into a one-off navigation event. The event is emitted only when the fleet state is a
 * success; otherwise only a warning is logged.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import alerts.items.ListItem
import alerts.items.LoadingItemModel
import androidx.lifecycle.viewModelScope
import app.outcome.Outcome
import app.outcome.ViewState
import app.util3.simpleClassName
import coroutines.CoroutineContextProvider as CoroutineContextProviderInterface
import app.fleet.drivers.AdminDriverVO as DriverItemModel
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetStateService
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetedDriversStateService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.AppLogger

internal class AdminDriversVM(
    coroutineContextProviderInterface: CoroutineContextProviderInterface,
    val fleetStateService: AdminFleetStateService,
    internal val driverStateService: AdminFleetedDriversStateService,
) : BaseViewModel(coroutineContextProviderInterface) {
    sealed class DriverNavigationEvent {
        data class NavigateToTheDriverDetails(
            val driverName: String,
            val fleetName: String?,
            val driverId: String,
            val currentFleetId: String,
        ) : DriverNavigationEvent()
    }

    private val scope = viewModelScope

    /**
     * Collects upstream only from the first subscriber onward and keeps the latest value; it holds
     * null until the service emits.
     */
    private val driversStateFlow =
        driverStateService.driversState
            .stateIn(scope, SharingStarted.Lazily, null)

    /**
     * With no replay and no buffer, an event emitted while nobody collects is dropped, and a later
     * collector never sees past navigations.
     */
    private val events = MutableSharedFlow<DriverNavigationEvent>(replay = 0)

    val eventsShared: SharedFlow<DriverNavigationEvent> = events.asSharedFlow()

    /**
     * True while either the drivers state or the vehicles status is still Empty. combine emits
     * nothing until both sources have produced a value.
     */
    val isLoading: Flow<Boolean> =
        combine(
            driverStateService.driversStateService.state,
            driverStateService.vehiclesStateService.status,
        ) { driversState, vehiclesState ->
            driversState is ViewState.Empty || vehiclesState is ViewState.Empty
        }

    // An empty list is replaced by a single placeholder item, a missing list stays null.
    val drivers: StateFlow<List<ListItem>?> =
        driversStateFlow
            .map { driverItems ->
                driverItems?.let { if (it.isEmpty()) listOf(LoadingItemModel) else it }
            }.stateIn(scope, SharingStarted.Lazily, null)

    fun openDriverDetails(driver: DriverItemModel) {
        viewModelScope.launch {
            // Takes a snapshot of the fleet state at tap time instead of waiting for it, so a tap
            // made while the fleet is loading is not retried.
            val state = fleetStateService.state.value

            // The star projection leaves result untyped, so it is cast to Fleet to read the name
            // and id for the event.
            if (state is Outcome.Success<*>) {
                val event =
                    DriverNavigationEvent.NavigateToTheDriverDetails(
                        driver.driverName,
                        fleetName = (state.result as Fleet).name,
                        driver.driverId,
                        currentFleetId = (state.result as Fleet).id,
                    )

                // Suspends until every current collector has received the event.
                events.emit(event)
            } else {
                AppLogger.DEFAULT.warn(this.simpleClassName, "Fleet isn't ready yet")
            }
        }
    }
}
