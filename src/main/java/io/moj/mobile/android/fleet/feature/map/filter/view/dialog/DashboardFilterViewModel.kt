/*
 * Backs the map filter dialog by loading filter groups, letting the user toggle and configure
 * them, and saving them back. Init fetches options from the interactor, maps them to presentation
 * groups and emits them as one SnapshotStateList on a replaying flow. The other methods mutate
 * groups in that list and record an analytics event per action. They read the list with first or
 * firstOrNull, which suspend until init has emitted it.
 */
package io.moj.mobile.android.fleet.feature.map.filter.view.dialog

import analytics.FilterEnRouteEvent
import analytics.FilterParkedEvent
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.navigation.NavAction
import app.selection.VehicleSelection
import app.selection.VehicleSelection.Driver
import app.selection.VehicleSelection.Vehicle
import app.state.Resource2 as Resource
import coroutines.CoroutineContextProvider
import calverel.filter.ClipFilter.EnRouteFilter
import calverel.filter.ClipFilter.Offline as OfflineFilter
import calverel.filter.ClipFilter.Parked as ParkedFilter
import calverel.filter.ClipFilter.Unplugged as UnpluggedFilter
import filter.interactor.FilterOptionsInteractor
import filter.mapper.FilterItemMapper
import filter.mapper.mapToDomain
import filter.mapper.mapToPresentation
import app.filter.FilterGroup
import io.moj.mobile.android.fleet.analytics.data.event.Event
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import tracking.trackEvent

class DashboardFilterViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val interactor: FilterOptionsInteractor,
    private val mapper: FilterItemMapper,
    private val analytic: Analytic,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Replay of 1 keeps the latest list available to new collectors and to first or firstOrNull.
     * Every emission here is the same mutable list instance.
     */
    private val itemsFlow = MutableSharedFlow<SnapshotStateList<FilterGroup>>(replay = 1)
    val itemsSharedFlow: SharedFlow<SnapshotStateList<FilterGroup>> = itemsFlow

    /**
     * True when at least one group's filter is active, e.g. groups with active false and true give
     * true. It starts as true until the first list arrives.
     */
    val hasSelectedItems: StateFlow<Boolean> = itemsSharedFlow
        .map { it.filter { filterItem -> filterItem.filter.active } }
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    init {
        launchScoped {
            // A failed load keeps its cause here, but the next step turns it into an empty list,
            // so the dialog shows no groups rather than an error.
            val response = withContext(mainContext) {
                when (val options = interactor.loadFilterOptions()) {
                    is Resource.Failure -> Resource.Failure(options.cause)
                    is Resource.Success -> Resource.Success(options.value.mapToPresentation(mapper))
                }
            }
            val result = when (response) {
                is Resource.Failure -> listOf()
                is Resource.Success -> response.value
            }
            val snapshotStateList = SnapshotStateList<FilterGroup>()
            snapshotStateList.clear()
            snapshotStateList.addAll(result)
            // This first emission releases any pending first or firstOrNull calls in the methods
            // below.
            itemsFlow.emit(snapshotStateList)
        }
    }

    fun changeFilterState(item: FilterGroup, active: Boolean) {
        launchCoroutine(mainContext) {
            // Each of the four filter kinds maps to its own tap event. This is tracked before the
            // state change is applied.
            val analyticEvent = when (item.filter) {
                is EnRouteFilter ->
                    Event.MAP_FILTER_ENROUTE_TAPPED

                is OfflineFilter ->
                    Event.MAP_FILTER_OFFLINE_TAPPED

                is ParkedFilter ->
                    Event.MAP_FILTER_PARKED_TAPPED

                is UnpluggedFilter ->
                    Event.MAP_FILTER_UNPLUGGED_TAPPED
            }
            analytic.trackEvent(analyticEvent)
            val list = itemsFlow.firstOrNull()
            // The group is found by equality, and only the first match is changed. Its filter is
            // mutated in place, so the list itself records no change yet.
            list?.firstOrNull { it == item }?.filter?.active = active
            if (list != null) {
                // Copying, clearing and re-adding the same elements registers a structural change
                // on the SnapshotStateList, so observers of the list see the in-place flag update.
                list.toList().let {
                    list.clear()
                    list.addAll(it)
                }
                // Re-emitting the same instance makes hasSelectedItems recompute from the new
                // flags.
                itemsFlow.emit(list)
            }
        }
    }

    fun save() {
        launchScoped {
            withContext(mainContext) {
                analytic.trackEvent(Event.MAP_FILTER_SAVED_TAPPED)
                // Saves whatever the shared list holds now, including all toggles and option
                // selections made so far.
                val domainItems = itemsFlow.first().mapToDomain(mapper)
                interactor.saveFilterOptions(domainItems)
            }
            // Runs only after the save call inside withContext has returned.
            navigateBack()
        }
    }

    fun selectFilterOption(item: FilterGroup, option: VehicleSelection) {
        launchScoped {
            // Only the en-route and parked filters report which option kind was chosen. The other
            // filters reuse their plain tap events.
            val analyticEvent = when (item.filter) {
                is EnRouteFilter ->
                    FilterEnRouteEvent(
                        when (option) {
                            is Driver -> "Driver"
                            is Vehicle -> "Vehicle"
                        },
                    )

                is OfflineFilter ->
                    Event.MAP_FILTER_OFFLINE_TAPPED

                is ParkedFilter ->
                    FilterParkedEvent(
                        when (option) {
                            is Driver -> "Driver"
                            is Vehicle -> "Vehicle"
                        },
                    )

                is UnpluggedFilter ->
                    Event.MAP_FILTER_UNPLUGGED_TAPPED
            }
            analytic.trackEvent(analyticEvent)
            // The matching group is changed through select without re-emitting the list.
            // hasSelectedItems therefore only recomputes on a later emission.
            itemsFlow.firstOrNull()?.firstOrNull { it == item }?.select(option)
        }
    }
}
