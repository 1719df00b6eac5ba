/*
 * Turns the stream of selected fleet IDs into a stream of Outcome states for the matching fleet.
 * Each distinct ID loads the fleet page, then collects a polled flow from the TimedFlowFactory and
 * casts each item to a Fleet. A newer ID cancels the previous collection. Failures pass through
 * two retry layers before reaching catch. Loading is emitted once per collector, because onStart
 * sits below retry.
 */
package io.moj.mobile.android.fleet.feature.admin

import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.admin.profile.domain.NoActiveFleetsException
import io.moj.mobile.android.fleet.util.ReloadFlowException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.transformLatest
import logging.AppLogger
import app.outcome.Outcome
import data.flow.TimedFlowFactory
import app.state.Resource2
import app.fleet.data.FleetSelectionRepository
import fleet.CurrentFleetFlow
import app.util3.simpleClassName

class DefaultCurrentFleetFlow(
    private val adminProfileInteractor: FleetSelectionRepository,
    private val fleetInteractor: TimedFlowFactory,
    private val retryDelayMillis: Long,
    private val coroutineContextProviderInterface: CoroutineContextProvider
) : CurrentFleetFlow {

    /**
     * Holds the last fleet emitted. All collectors of this instance share it, and it only decides
     * whether a new ID should first emit Idle.
     */
    private var currentFleet: Fleet? = null

    @Suppress("OPT_IN_USAGE")
    override fun observe(): Flow<Outcome<Fleet>> = adminProfileInteractor
        .observeSelectedFleetId()
        .onEach { println("Id: $it") }
        .distinctUntilChanged()
        .transformLatest<String?, Outcome<Fleet>> { selectedFleetId: String? ->
            if (currentFleet?.id != selectedFleetId) emit(Outcome.Idle)
            // Exceptions from loading or polling escape here, so the outer retry below restarts
            // the whole chain from observeSelectedFleetId.
            selectedFleetFlow(ReloadFlowException)
                .onEach { fleet -> println("Fleet: $fleet")}
                .collect { fleet ->
                    currentFleet = fleet
                    // The fleet is cached before it is emitted, so a retry that delivers the same
                    // ID again skips Idle.
                    emit(Outcome.Success(fleet))
                }
        }
        .retry(Long.MAX_VALUE) { cause ->
            (if (cause is NetworkException) {
                // Network errors are retried after the delay unless they are unauthorized HTTP
                // responses, which fall through to catch.
                cause !is NetworkException.HttpCallException || !cause.isUnauthorized
            } else {
                // Non-network errors are retried only when they are the ReloadFlowException thrown
                // for a non-Fleet item.
                cause is ReloadFlowException
            }).also {
                if (it) delay(retryDelayMillis)
            }
        }
        .catch { cause ->
            when (cause) {
                is NoActiveFleetsException -> emit(Outcome.Error(cause.message))
                else -> AppLogger.error(
                    tag = this.simpleClassName,
                    message = "Unhandled exception on currentFleet flow",
                    throwable = cause
                )
            }
        }
        .onStart { emit(Outcome.Loading) }
        .flowOn(coroutineContextProviderInterface.io())

    /**
     * Outer flow selects the current user fleet, and fetches the latest data
     * Inner flow provides data livestream based on polling
     */
    private suspend fun selectedFleetFlow(retryFlow: ReloadFlowException): Flow<Fleet> {
        // A Failure rethrows its cause into observe, where retry and catch decide whether it
        // restarts, becomes Outcome.Error or is only logged.
        val user = when (val result = adminProfileInteractor.loadFleetPage(refresh = true)) {
            is Resource2.Success -> result.value
            is Resource2.Failure -> throw result.cause
        }

        return fleetInteractor
            .createFlow(
                period = retryDelayMillis,
                flowCreationTracker = user.id
            )
            .retry(Long.MAX_VALUE) { cause ->
                (cause is NetworkException &&
                    (cause !is NetworkException.HttpCallException || !cause.isUnauthorized)).also {
                    // The map runs downstream of this retry, so its ReloadFlowException is never
                    // retried here and goes straight to observe.
                    if (it) delay(retryDelayMillis)
                }
            }
            .map { fleet ->
                fleet as? Fleet ?: throw retryFlow
            }
    }
}
