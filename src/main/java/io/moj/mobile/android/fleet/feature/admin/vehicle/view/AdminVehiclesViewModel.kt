/*
 * Presents a fleet's vehicles to a screen and turns a tapped vehicle into a navigation event.
 * Vehicle state from the fleeted-vehicles service is mapped item by item through VehicleMapper,
 * then exposed three ways: as a state flow, as a loading flag and as a plain list. Refresh is
 * handed back to that service. Opening details needs the fleet state to already be a success.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view

import androidx.lifecycle.viewModelScope
import app.outcome.Outcome
import app.outcome.ViewState
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetStateService
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetedVehiclesStateService
import io.moj.mobile.android.fleet.feature.admin.vehicle.view.list.filter.data.VehicleStatusTab
import mapping.VehicleMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import logging.AppLogger
import coroutines.CoroutineContextProvider
import vehicles.VehicleItem

class AdminVehiclesViewModel(
	coroutineContextProviderInterface: CoroutineContextProvider,
	private val fleetStateService: AdminFleetStateService,
	private val fleetedVehiclesStateService: AdminFleetedVehiclesStateService,
	private val mapper: VehicleMapper,
) : BaseViewModel(coroutineContextProviderInterface) {

	sealed class NavigationEvent {
		data class NavigateToTheVehicleDetails(
			val title: String?, val subtitle: String?,
			val fleetedVehicleId: String,
			val currentFleetId: String,
			val currentVehicleId: String,
		) : NavigationEvent()

		object Dismiss : NavigationEvent()
	}

	/**
	 * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
	 * suspends until every current collector has received it.
	 */
	private val _navigationEvents = MutableSharedFlow<NavigationEvent>()
	val navigationEventsFlow: SharedFlow<NavigationEvent> = _navigationEvents.asSharedFlow()

	/**
	 * The flow is cold, so `vehicles`, `isLoading` and each collector of `vehicleList` subscribe
	 * separately and repeat this mapping. Nulls are dropped, a SuccessState is rebuilt with mapped
	 * items, and every other state passes through as is.
	 */
	val vehicleResult = fleetedVehiclesStateService.vehicles
		.filterNotNull()
		.map {
			when (it) {
				ViewState.Loading -> ViewState.Loading
				ViewState.Idle -> ViewState.Idle
				ViewState.Empty -> ViewState.Empty
				is ViewState.ErrorState -> ViewState.ErrorState(it.message)
				is ViewState.SuccessState -> ViewState.SuccessState(
					it.result.map {
						mapper.map(it)
					}
				)
			}
		}
		.flowOn(mainContext)

	/**
	 * This starts on the first collector and then stays active for the life of viewModelScope. It
	 * shows Empty, not Loading, until the first value arrives.
	 */
	val vehicles = vehicleResult
		.stateIn(viewModelScope, SharingStarted.Lazily, ViewState.Empty)

	/**
	 * isLoading is true while the mapped state is Loading. With no replay, a collector
	 * sees only values emitted after it subscribes.
	 */
	val isLoading = vehicleResult
		.map { it == ViewState.Loading }
		.shareIn(viewModelScope, SharingStarted.Lazily, 0)

	val tabs = MutableStateFlow(VehicleStatusTab.values().toList())

	/**
	 * A Loading, Idle, Empty or error state becomes an empty list here, so it cannot be told apart
	 * from a fleet with no vehicles.
	 */
	val vehicleList = vehicleResult
		.map { if (it is ViewState.SuccessState) it.result else emptyList() }
		.flowOn(mainContext)

	/** Reloads the fleet's vehicles (pull to refresh). */
	fun requestVehicles() = fleetedVehiclesStateService.refresh()

	fun openVehiclesDetails(item: VehicleItem) {
		launchCoroutine {
			val vehicleTitle = item.title
			// The state is read once, without waiting. If the fleet is not a Success yet, no event
			// is emitted and the tap only gets logged.
			val state = fleetStateService.state.value
			if (state is Outcome.Success) {
				val fleet = state.result
				// The subtitle is the fleet name, and item.id fills fleetedVehicleId.
				_navigationEvents.emit(
					NavigationEvent.NavigateToTheVehicleDetails(
						vehicleTitle,
						fleet.name,
						item.id,
						fleet.id,
						item.vehicleId
					)
				)
			} else {
				AppLogger.log(this.simpleClassName, "Fleet isn't loaded yet", null)
			}
		}
	}
}
