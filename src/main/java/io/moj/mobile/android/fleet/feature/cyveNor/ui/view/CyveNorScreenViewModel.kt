/*
 * Keeps the screen state, which starts as Loading, and runs a vehicle status check whenever the
 * state turns Loading. The init collector sets Idle, fetches the status, maps a success through
 * the availability mapper, and publishes Success or Error. Logout calls the auth interactor, then
 * emits on events.
 */
package io.moj.mobile.android.fleet.feature.cyveNor.ui.view

import app.outcome.ResultWithError
import app.state.Resource2
import app.vehicle2.VehicleStatusSource
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import model.LaunchgateUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext
import auth.AuthInteractor
import coroutines.CoroutineContextProvider
import yc.VehicleAvailabilityMapper

class CyveNorScreenViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    private val interactor: VehicleStatusSource,
    private val mapper: VehicleAvailabilityMapper,
    private val authApiInteractor: AuthInteractor,
) : BaseViewModel(coroutineContextProvider) {

    internal val mutableState = MutableStateFlow<ResultWithError<LaunchgateUiModel, Throwable>>(ResultWithError.Loading)
    val state: StateFlow<ResultWithError<LaunchgateUiModel, Throwable>> = mutableState
    val events = MutableSharedFlow<Unit>()

    init {
        launchScoped {
            // Every Loading state runs the check: the first one, and the one the error dialog sets.
            mutableState.filter { it == ResultWithError.Loading }.collect {
                // Moving off Loading means a later assignment of Loading is a real change, which
                // the StateFlow delivers and which triggers the check again.
                mutableState.value = ResultWithError.Idle
                mutableState.value = withContext(mainContext) {
                    when (val res = interactor.fetchStatus()) {
                        is Resource2.Failure -> Resource2.Failure(res.cause)
                        is Resource2.Success -> Resource2.Success(mapper.mapFrom(res.value))
                    }
                }.run {
                    // Converts the Resource2 result to the screen's type, and a failure's cause
                    // becomes the Error payload.
                    when (this) {
                        is Resource2.Failure -> ResultWithError.Error(cause)
                        is Resource2.Success -> ResultWithError.Success(value)
                    }
                }
            }
        }
    }

    fun logout() = launchScoped {
        withContext(mainContext) {
            authApiInteractor.logout()
        }
        // Emitted only after logout returns, and with no replay a collector that subscribes later
        // misses it.
        events.emit(Unit)
    }
}
