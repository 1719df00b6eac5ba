/*
 * Holds the fleet-selector state for the admin home screen. It mirrors the fleet state service's
 * outcome as a StateFlow and turns selector requests into one-shot dialog events. showFleetsDialog
 * first stores the requested mode in LiveData and then emits the matching event in a coroutine.
 * Observers such as the fleets controller collect these flows. activeFleetState starts as Loading
 * and is not written in this class.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetStateService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import app.outcome.Outcome
import io.moj.mobile.android.fleet.base.data.fleet.Fleet

class AdminFleetedHomeViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    fleetStateService: AdminFleetStateService,
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * With Lazily, the service flow is collected only after the first subscriber arrives, and then
     * for as long as viewModelScope lives; until it emits, subscribers see Loading.
     */
    val fleetState: StateFlow<Outcome<Fleet>> =
        fleetStateService.state.stateIn(viewModelScope, SharingStarted.Lazily, Outcome.Loading)

    /**
     * This flow has no replay, so an event emitted while nobody is collecting is dropped, and a
     * late collector never receives it.
     */
    private val dialogEvents = MutableSharedFlow<DialogEvent>()
    val dialogEventFlow: SharedFlow<DialogEvent> = dialogEvents.asSharedFlow()
    val activeFleetState = MutableStateFlow<Outcome<Fleet>>(Outcome.Loading)
    /**
     * Starts in home-selector mode before any dialog has been requested.
     */
    val selectedMode = MutableLiveData<Mode>().apply { value = Mode.HOME_FLEET_SELECTOR }

    fun showFleetsDialog(mode: Mode) {
        // The mode is set before the coroutine launches, so it is already current when a collector
        // handles the event.
        selectedMode.value = mode
        launchCoroutine {
            when (mode) {
                Mode.HOME_FLEET_SELECTOR ->
                    dialogEvents.emit(DialogEvent.HomeFleetSelector)
                else ->
                    dialogEvents.emit(DialogEvent.OnboardingFleetSelector)
            }
        }
    }

    enum class Mode {
        ONBOARDING_FLEET_SELECTOR,
        HOME_FLEET_SELECTOR
    }

    /**
     * The events are singletons, so collectors can compare them with ==.
     */
    sealed class DialogEvent {
        object HomeFleetSelector : DialogEvent()
        object OnboardingFleetSelector : DialogEvent()
    }
}
