/*
 * Builds the vehicle list flow for one fleet and sends it into a collector. On refresh it polls
 * the REST API and merges each polled list with WebSocket vehicle updates through combineVehicles,
 * then writes every merged list to the local cache. Otherwise it streams only the cached fleeted
 * vehicles.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.sample
import io.moj.java.sdk.model.Vehicle as SdkVehicle
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import java.util.HashMap

internal class FleetedVehiclesFlatMapLatest(
    private val repository: DefaultVehicleRepository,
    private val fleetId: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<FleetedVehicle>>,
        refresh: Boolean,
    ) {
        val outputFlow = if (refresh) {
            val fleetedVehicleFlow = VehiclesPollingFlow(repository, fleetId)
                .flow()
                .retry { cause -> shouldRetryVehiclesPolling(cause, repository) }

            val vehiclesWebSocketSdkFilter = VehiclesWsFilterFlow(repository.api.vehicleStream())
            // runningFold passes one HashMap through VehicleAccumulator for each WebSocket
            // vehicle, and sample(10000L) passes on at most the latest map every ten seconds.
            val vehicleSdkMapFlow = vehiclesWebSocketSdkFilter
                .runningFold(
                    initial = HashMap<String, SdkVehicle>(),
                ) { vehicleMap, vehicle ->
                    VehicleAccumulator()(vehicleMap, vehicle)
                }
                .sample(10000L)
                .let { vehicleMaps -> VehiclesWsMappedFlow(vehicleMaps) }
                .onStart { EmptyVehiclesEmitter()(this) }
                .retry { cause ->
                    shouldRetryVehiclesWebSocket(cause, repository)
                }

            // combine emits again whenever either side emits, once both have emitted at least
            // once.
            fleetedVehicleFlow
                .combine(vehicleSdkMapFlow) { fleetedVehicles, vehicleMap ->
                    combineVehicles(fleetedVehicles, vehicleMap)
                }
                .onEach { vehicles ->
                    FleetedVehiclesSync(repository, fleetId).syncVehicles(vehicles)
                }
        } else {
            FleetedVehiclesMappingFlow(repository.fleetedVehicleRepository.observeAll(), repository)
        }
        // The refresh branch's polling loop never ends, so emitAll suspends until the collecting
        // coroutine is cancelled.
        collector.emitAll(outputFlow)
    }
}
