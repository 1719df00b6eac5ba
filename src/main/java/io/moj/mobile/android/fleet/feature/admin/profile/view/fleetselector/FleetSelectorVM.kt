/*
 * Loads the fleets the user can pick from, turns them into sorted list items and checks a fleet
 * when the user picks one. Building the view model starts the first load. getSelectorItems reports
 * loading, then data or an error, through the result live data. selectFleet either emits a unit on
 * selectionEvents or posts the failure to errors. Both run in coroutines started by the base view
 * model, with repository calls wrapped by withContextSafe on mainContext.
 */
package io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector

import app.fleet.data.FleetSelectionRepository
import coroutines.withContextSafe
import coroutines.CoroutineContextProvider
import app.observe.SingleLiveEvent
import app.ui.fleet.AddFleetItem
import app.ui.fleet.FleetVO
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.emitUnit
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import alerts.items.ListItem
import kotlinx.coroutines.flow.MutableSharedFlow
import app.lifecycle3.ResultLiveData
import app.state.ErrorResult
import app.state.LoadState

class FleetSelectorVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val adminProfileInteractor: FleetSelectionRepository
) :
    BaseViewModel(coroutineContextProviderInterface) {

    /**
     * selectorItems below is this same object, given a read-only name.
     */
    val mutableSelectorItems = ResultLiveData<List<ListItem>>()
    val selectorItems: ResultLiveData<List<ListItem>> = mutableSelectorItems

    val selectionEvents = MutableSharedFlow<Unit>()

    val mutableErrors = SingleLiveEvent<Throwable>()
    val errors: SingleLiveEvent<Throwable> = mutableErrors

    init {
        getSelectorItems()
    }

    fun getSelectorItems() {
        launchCoroutine {
            mutableSelectorItems.setLoading()
            when (val result = mainContext.withContextSafe {
                adminProfileInteractor.loadFleetVehicles()
            }) {
                is LoadState.Success -> {
                    // Fleets with no name get the placeholder string as displayName, so they sort
                    // by that text.
                    result.value.map { fleetAvailable ->
                        FleetVO(
                            fleetAvailable = fleetAvailable,
                            displayName = fleetAvailable.fleet.name
                                ?: preferences.getString(R.string.fleet_selector_placeholder_fleet_name)
                        )
                    }.sortedBy { it.displayName }.also {
                        // With exactly one fleet, an AddFleetItem goes at the end, so [A] becomes
                        // [A, AddFleetItem]. With zero fleets, or two or more, the sorted list is
                        // shown alone.
                        if (it.size == 1) {
                            mutableSelectorItems.setData(it + AddFleetItem)
                        } else {
                            mutableSelectorItems.setData(it)
                        }
                    }
                }
                is LoadState.Idle -> {
                    // Idle shows only the add item and no fleets.
                    mutableSelectorItems.setData(listOf(AddFleetItem))
                }
                is LoadState.Failure -> {
                    mutableSelectorItems.setError(result.cause)
                }
            }
        }
    }

    fun selectFleet(fleet: FleetVO) {
        launchCoroutine {
            when (val result = mainContext.withContextSafe {
                adminProfileInteractor.validateFleetName(fleet.fleetAvailable.fleet.id)
            }) {
                is ErrorResult.Dismissed -> {
                    // Only this branch tells listeners that the selection went through.
                    selectionEvents.emitUnit()
                }
                is ErrorResult.Error -> {
                    mutableErrors.setValue(result.cause)
                }
                // A null result changes no state and emits nothing.
                null -> Unit
            }
        }
    }

}
