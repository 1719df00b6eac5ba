package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class VehiclesPollingFlow(
    private val repository: DefaultVehicleRepository,
    private val fleetId: String,
) {
    /**
     * [flow] queries the fleet vehicles API with a given page size. It continues to make requests until
     * it receives a page whose size differs from the requested page size and then emits the collected
     * list. Depending on the size of the fleet, this could mean multiple requests are made to the
     * REST API. After emitting, it waits for the poll delay and starts over.
     *
     * @return A [Flow] that transforms the network calls into a flow of [FleetedVehicle] lists.
     */
    fun flow(): Flow<List<FleetedVehicle>> = flow {
        while (true) {
            // The first page starts at offset 0. Example: with pageSize 50, offsets go 0, 50, 100
            // until a page holds fewer than 50 items.
            var page =
                repository.api.fetchVehiclePage(fleetId, repository.pageSize, repository.pageSize * 0)
            var vehicles = mutableListOf<FleetedVehicle>().apply {
                addAll(repository.getVehiclesFromPage(page))
            }
            var offset = repository.pageSize * 1
            // A fleet whose size is an exact multiple of pageSize costs one extra request, which
            // returns an empty page.
            while (page.data.size == repository.pageSize) {
                page = repository.api.fetchVehiclePage(fleetId, repository.pageSize, offset)
                vehicles.addAll(repository.getVehiclesFromPage(page))
                offset += repository.pageSize
            }
            // Only a fully paged list is emitted; a failed request throws out of the flow,
            // dropping the partial pages.
            emit(vehicles)
            // The delay runs after emitting, so polls are spaced pollDelayMillis plus the time the
            // requests take.
            delay(repository.pollDelayMillis)
        }
    }
}
