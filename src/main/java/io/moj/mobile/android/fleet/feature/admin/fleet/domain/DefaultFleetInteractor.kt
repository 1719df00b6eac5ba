/*
 * Builds a cold Flow of repeated fleet fetches. Each collector runs its own endless loop that
 * emits the repository result, then suspends for period milliseconds before fetching again.
 */
package io.moj.mobile.android.fleet.feature.admin.fleet.domain

import com.google.gson.Gson
import data.flow.TimedFlowFactory
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.util3.toNetworkException
import fleet.repository.FleetRepository

public class DefaultFleetInteractor(
    private val fleetRepository: FleetRepository,
    private val gson: Gson,
) : TimedFlowFactory {
    override fun createFlow(period: Long, flowCreationTracker: String): Flow<Fleet?> {
        // Re-fetches the fleet forever, waiting period milliseconds between fetches
        return flow {
            while (true) {
                // flowCreationTracker is passed as the fetch's first argument, and a null result
                // is emitted as it is.
                emit(fleetRepository.fetchFleet(flowCreationTracker, true))
                delay(period)
            }
        }.catch { throwable ->
            throw throwable.toNetworkException(gson)
        }
    }
}
