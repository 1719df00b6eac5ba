/*
 * Publishes the admin's fleeted-vehicle list as a view-state stream driven by the auth token.
 * runUpdate follows each new token, resets status to Empty, then switches to the repository's
 * vehicle flow for that token and maps each list to Idle or SuccessState. A failure is logged,
 * emitted as ErrorState and ends that collection. startUpdates and stopUpdates delegate to the
 * base class, and clear resets status to Loading.
 */
package io.moj.mobile.android.fleet.feature.admin.service

import app.auth.AuthRepository
import coroutines.CoroutineContextProvider
import utils.CoroutineUtils
import app.vehicle.FleetRepository
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.data.service.update.UpdateDataService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.AppLogger
import app.outcome.ViewState
import app.util3.simpleClassName

class AdminVehiclesUpdateService(
    private val adminProfileRepository: AuthRepository,
    private val vehicleInteractor: FleetRepository,
    coroutineContextProviderInterface: CoroutineContextProvider
) : UpdateDataService(coroutineContextProviderInterface) {

    /**
     * With replay 1 and DROP_OLDEST, emits never suspend and a new collector receives only the
     * latest state.
     */
    private val statusEvents = MutableSharedFlow<ViewState<List<FleetedVehicle>>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val status: SharedFlow<ViewState<List<FleetedVehicle>>> = statusEvents.asSharedFlow()

    init {
        // tryEmit needs no coroutine and cannot fail under DROP_OLDEST, so collectors start from
        // Loading.
        statusEvents.tryEmit(ViewState.Loading)
    }

    public override suspend fun performUpdate() {
        statusEvents.emit(ViewState.Empty)
    }

    override suspend fun runUpdate() {
        adminProfileRepository.tokenFlow
            .distinctUntilChanged()
            .onEach {
                // Because of distinctUntilChanged, re-sending the same token does not reset
                // status; a null token yields one null, which map turns into Idle.
                statusEvents.emit(ViewState.Empty)
            }
            .flatMapLatest { token ->
                if (token == null) flowOf(null)
                else {
                    vehicleInteractor.getFleetedVehiclesFlow(token, true)
                        .onStart {
                            // Each time the token's flow starts, the unfiltered flow is also
                            // handed to CoroutineUtils.trigger.
                            CoroutineUtils.trigger(vehicleInteractor.getFleetedVehiclesFlow(token, filtered = false))
                        }
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { t ->
                AppLogger.DEFAULT.error(simpleClassName, "Error on update from AdminUpdateService", t)
                // Placed after flowOn, this catches upstream failures from the IO dispatcher;
                // afterwards no further token changes are followed.
                statusEvents.emit(
                    ViewState.ErrorState(t.message)
                )
            }
            .map { list ->
                // A missing or empty list is reported as Idle
                if (list.isNullOrEmpty()) ViewState.Idle else ViewState.SuccessState(list)
            }
            .collect {
                statusEvents.emit(it)
            }
    }

    fun startUpdates() = refresh()

    fun stopUpdates() = cancelUpdates()

    /** Back to the state before the first update. */
    suspend fun clear() {
        statusEvents.emit(ViewState.Loading)
    }
}
