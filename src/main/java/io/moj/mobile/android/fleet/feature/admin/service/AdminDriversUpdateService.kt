/*
 * Publishes the fleet's driver list as a replayed ViewState stream that follows the auth token.
 * runUpdate watches the token flow: each distinct token first resets the state to Empty, then
 * switches to the driver flow for that token and turns each result into Idle or SuccessState. A
 * failure anywhere upstream is logged and published as ErrorState. After that, collection ends.
 */
package io.moj.mobile.android.fleet.feature.admin.service

import app.auth.AuthRepository
import coroutines.CoroutineContextProvider
import driverdomain.DriverInteractor
import app.eldavex.FleetedDriver
import utils.CoroutineUtils
import app.outcome.ViewState
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.data.service.update.UpdateDataService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.AppLogger

class AdminDriversUpdateService(
    private val adminProfileRepository: AuthRepository,
    private val driverInteractor: DriverInteractor,
    coroutineContextProviderInterface: CoroutineContextProvider
) : UpdateDataService(coroutineContextProviderInterface) {

    /**
     * Holds one value and drops the oldest when full, so emit never waits for slow subscribers and
     * late subscribers get only the latest state.
     */
    private val events: MutableSharedFlow<ViewState<List<FleetedDriver>>> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val state: SharedFlow<ViewState<List<FleetedDriver>>> = events.asSharedFlow()

    init {
        // The replay buffer takes the value without suspending; subscribers see Loading until
        // the first update.
        events.tryEmit(ViewState.Loading)
    }

    public override suspend fun performUpdate() {
        events.emit(ViewState.Empty)
    }

    override suspend fun runUpdate() {
        // Example: token A emits Empty, then a list of three drivers becomes SuccessState. If the
        // token then turns null, Empty is emitted, followed by Idle. Repeating token A is ignored
        // by distinctUntilChanged, and a new token cancels the previous driver flow through
        // flatMapLatest.
        adminProfileRepository.tokenFlow.distinctUntilChanged()
            .onEach { events.emit(ViewState.Empty) }
            .flatMapLatest { token ->
                if (token == null)
                    // A missing token emits a single null, which the map below turns into Idle.
                    flowOf(null)
                else
                    driverInteractor.getDriversByFleetIdFlow(
                        token,
                        true
                    ).onStart { CoroutineUtils.trigger(driverInteractor.getDriversByFleetIdFlow(token, false)) }
            }
            .flowOn(Dispatchers.IO)
            .catch {
                // catch handles only upstream errors, including those from the IO-dispatched
                // driver flow. It publishes ErrorState directly, bypassing the map below, and the
                // whole chain then completes.
                AppLogger.error(
                    this.simpleClassName,
                    "Error on update from AdminUpdateService",
                    it
                )
                events.emit(ViewState.ErrorState(it.message))
            }
            .map { state ->
                when {
                    // Both a null token and an empty driver list end up as Idle, never as
                    // SuccessState.
                    state.isNullOrEmpty() -> ViewState.Idle
                    else -> ViewState.SuccessState(state)
                }
            }
            .collect { events.emit(it) }
    }

    fun startUpdates() = refresh()

    fun stopUpdates() = cancelUpdates()

    /** Back to the state before the first update. */
    suspend fun clear() {
        events.emit(ViewState.Loading)
    }
}
