package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import apimodel.AssignedFleetVehicle
import app.auth.AuthRepository
import nav.VehicleColor
import app.admin2.FleetedVehicleDB
import domain.VehicleRepository
import io.moj.java.sdk.Environment
import io.moj.java.sdk.model.Vehicle
import io.moj.java.sdk.model.response.ListResponse
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import fleet.mapper.FleetedVehicleMapper
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import vehiclemodel.ImageRequest
import network.NavigateHome
import network.VehicleReport
import vehicle.FleetedVehicleRepository
import vehicle.VehicleApi

class DefaultVehicleRepository(
    internal val fleetId: Long,
    private val vehicleId: Long,
    internal val pageSize: Int,
    private val vehicleRemoteDataSource: VehicleApi,
    private val vehicleLocalDataSource: FleetedVehicleRepository,
    private val environment: Environment,
    private val adminProfileRepository: AuthRepository,
    userMeasurementUnit: UserMeasurementUnit,
    private val apiVehicleResponseMapper: FleetedVehicleMapper
) : VehicleRepository {

    companion object {
        const val FIRST_PAGE = 0
    }

    override fun getFleetedVehiclesFlow(fleetId: String, refresh: Boolean): Flow<List<FleetedVehicle>> =
        combine(flowOf(fleetId), adminProfileRepository.getTokenFlow()) { _, token -> Pair(token, refresh) }
            .distinctUntilChanged()
            .flatMapLatest { flow { emit(getAllFleetedVehiclesByFleetId(fleetId, it.second)) } }

    override suspend fun getVehicleDetails(id: String, imageRequest: ImageRequest): NavigateHome =
        vehicleRemoteDataSource.fetchVehicleDetails(id, imageRequest)

    override suspend fun updateVehicle(fleetId: String, vehicle: Vehicle) {
        vehicleRemoteDataSource.updateVehicle(fleetId, vehicle)
            .also { updatedVehicle ->
                vehicleLocalDataSource.findByQuery(fleetId)
                    .map {
                        // Each cached row keeps its ids and only its embedded vehicle is swapped
                        // for the server's updated copy; rows without a fleeted vehicle stay null.
                        it.copy(fleetedVehicle = it.fleetedVehicle?.copy(vehicle = updatedVehicle))
                    }.also {
                        vehicleLocalDataSource.insertAll(*it.toTypedArray())
                    }
            }
    }

    override suspend fun getAvailableColors(
        fleetId: String,
        make: String,
        model: String
    ): List<VehicleColor> = vehicleRemoteDataSource.fetchFleetVehicles(fleetId, make, model)
        .map { VehicleColor(it.oemColor, it.color, it.rgb, it.url) }

    override suspend fun updateVehicleColor(
        fleetId: String,
        vehicleId: String,
        report: VehicleReport
    ) {
        vehicleRemoteDataSource.submitVehicleReport(fleetId, vehicleId, report)
    }

    override suspend fun deleteVehicle() {
        // This clears the whole local store, not one vehicle.
        vehicleLocalDataSource.clear()
    }

    override suspend fun getAllFleetedVehiclesByFleetId(fleetId: String, refresh: Boolean): List<FleetedVehicle> {
        // The cache is read only when refresh is false and fleetId equals the current token; every
        // other fleet always goes to the remote source.
        if (!refresh && fleetId == adminProfileRepository.getToken()) {
            // Current user
            return vehicleLocalDataSource.fetchAll().mapNotNull { it.fleetedVehicle }
        }
        return mutableListOf<FleetedVehicle>().apply {
            var hasNext: Boolean
            var count: Int? = 0
            do {
                val response = vehicleRemoteDataSource.fetchVehiclePage(fleetId,
                    pageSize,
                    pageSize * (count ?: 0)
                )
                addAll(getVehiclesFromPage(response))
                count = count?.inc()
                // A page shorter than pageSize ends the loop; a fleet whose size is an exact
                // multiple of pageSize costs one extra request that returns an empty page.
                hasNext = response.a().size == pageSize
            } while (hasNext)
        }.also { vehicles ->
            if (fleetId == adminProfileRepository.getToken()) {
                // Current user
                vehicleLocalDataSource.updateAll(*vehicles.map {
                    FleetedVehicleDB(it.id, it.vehicleId, it)
                }.toTypedArray())
            }
        }
    }

    override suspend fun getFleetedVehicle(
        fleetId: String,
        vehicleId: String,
        refresh: Boolean
    ): FleetedVehicle? {
        // A cache miss retries with refresh set to true, so the second call never re-enters this
        // branch and cannot recurse further.
        if (!refresh && fleetId == adminProfileRepository.getToken()) {
            // Current user
            vehicleLocalDataSource.findById(vehicleId)?.fleetedVehicle?.let { return it }
                ?: return getFleetedVehicle(fleetId, vehicleId, true)
        }
        return vehicleRemoteDataSource.fetchVehicleSummary(fleetId, vehicleId)?.let(apiVehicleResponseMapper::mapTo)
            ?.also {
                if (fleetId == adminProfileRepository.getToken()) {
                    // Current user
                    vehicleLocalDataSource.insertAll(
                        FleetedVehicleDB(
                            it.id,
                            it.vehicleId,
                            it
                        )
                    )
                }
            }
    }

    override suspend fun getAnyFleetedVehicle(refresh: Boolean): FleetedVehicle? {
        if (!refresh) {
            return vehicleLocalDataSource.fetchAll().firstOrNull()?.fleetedVehicle
        }

        // With refresh, only the first ten vehicles at offset zero are requested, and only the
        // first mapped one is cached.
        val vehicle = vehicleRemoteDataSource.fetchVehicleList(10, 0).let { getVehiclesFromPage(it) }.firstOrNull()
            ?.also {
                vehicleLocalDataSource.insertAll(FleetedVehicleDB(it.id, it.vehicleId, it))
            } ?: return null
        return vehicle
    }

    private suspend fun getVehiclesFromPage(response: ListResponse<AssignedFleetVehicle>): List<FleetedVehicle> =
        coroutineScope {
            response.a().map {
                async {
                    apiVehicleResponseMapper.mapTo(it)
                }
            }
        }.awaitAll()

}
