package io.moj.mobile.android.fleet.feature.cyveNor.ui.view

import app.outcome.ResultWithError
import state.Resource
import app.vehicle2.VehicleStatusSource
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import model.LaunchgateUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import auth.AuthApiInteractor
import dispatchers.CoroutineContextProvider
import yc.VehicleAvailabilityMapper

class CyveNorScreenViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    private val interactor: VehicleStatusSource,
    private val mapper: VehicleAvailabilityMapper,
    private val authApiInteractor: AuthApiInteractor,
) : BaseViewModel(coroutineContextProvider) {

    private val mutableState = MutableStateFlow<ResultWithError<LaunchgateUiModel>>(ResultWithError.Loading)
    val state: StateFlow<ResultWithError<LaunchgateUiModel>> = mutableState
    /**
     * Fires once after logout finishes; a plain MutableSharedFlow has no replay, so a collector
     * that subscribes later never sees the signal.
     */
    val events = MutableSharedFlow<Unit>()

    init {
        launchScoped {
            // State goes Loading, then Idle while the fetch is in flight, then Success or Failure.
            mutableState.value = ResultWithError.Idle
            // The fetch and mapping run on mainContext; the Resource result is then converted to
            // ResultWithError before the state is set.
            mutableState.value = withContext(mainContext) {
                when (val res = interactor.fetchStatus()) {
                    is Resource.Failure -> Resource.Failure(res.cause)
                    is Resource.Success -> Resource.Success(res.value.map(mapper))
                }
            }.run {
                when (this) {
                    is Resource.Failure -> ResultWithError.Failure(cause)
                    is Resource.Success -> ResultWithError.Success(value)
                }
            }
        }
    }

    fun logout() = launchScoped {
        withContext(mainContext) {
            authApiInteractor.logout()
        }
        // Emitted only after logout() returns; if logout throws, no event is sent.
        events.emit(Unit)
    }
}
