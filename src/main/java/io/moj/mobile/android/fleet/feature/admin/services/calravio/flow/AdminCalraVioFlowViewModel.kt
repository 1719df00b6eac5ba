/*
 * Exposes the admin fleet state as a nullable fleet and relays navigation requests to the fragment
 * as one-shot events. The events flow keeps no replay, so a request reaches only collectors active
 * at emit time.
 */
package io.moj.mobile.android.fleet.feature.admin.services.calravio.flow

import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetStateService
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.outcome.Outcome

class AdminCalraVioFlowViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    adminFleetStateService: AdminFleetStateService
) : BaseViewModel(coroutineContextProvider) {
    /**
     * With no replay or buffer, emitting with no collector completes at once and the value is
     * lost.
     */
    private val _events = MutableSharedFlow<State>()
    val events = _events.asSharedFlow()

    /**
     * Loading, Idle and Error all collapse to null; only a successful outcome yields a fleet.
     */
    val fleet = adminFleetStateService.state.map { outcome ->
        when (outcome) {
            Outcome.Loading -> null
            is Outcome.Error -> null
            is Outcome.Idle -> null
            is Outcome.Success -> outcome.result
        }
    }.stateIn(
        scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = null
    )

    fun navigateToState(state: State.TireSelector) {
        // The emit call suspends until every active collector receives the value, so it runs in a
        // coroutine.
        launchCoroutine {
            _events.emit(state)
        }
    }

    /**
     * Only TireSelector is accepted by navigateToState.
     */
    sealed class State {
        object Idle : State()
        data class TireSelector(
            val calraVioArgs: CalraVioVehicleArgs
        ) : State()
    }
}
