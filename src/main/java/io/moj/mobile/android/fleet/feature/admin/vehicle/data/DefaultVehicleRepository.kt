/*
 * Serves a fleet's vehicles from a remote vehicle API, backed by a local cache of fleeted
 * vehicles. When fleetId equals the auth token, treated as the current user's fleet, reads can
 * come from the cache unless refresh is set, and network results are written back to it.
 * observeVehicles restarts a fetch on each new token and hands the emission work to
 * FleetedVehiclesFlatMapLatest, passing this repository, whose poll delay, reconnect delay, page
 * size and API are exposed as internal members. Updates go to the API first, then patch the
 * matching cached rows.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data

import fleet.model2.ApiVehicleResponse as AssignedFleetVehicle
import fleetdata.ApiVehicleUpdateRequest
import fleetdata.ShareLocationLink
import app.auth.AuthRepository
import nav.VehicleColor
import app.admin2.FleetedVehicleItem as FleetedVehicleDB
import vehicledata.VehicleRepository
import io.moj.java.sdk.Environment
import io.moj.java.sdk.model.Vehicle
import io.moj.java.sdk.model.response.ListResponse
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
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
import vehicle.FleetedVehicleRepository
import vehicle.VehicleApi

class DefaultVehicleRepository(
    fleetedVehicleListExpirationTimeSeconds: Long,
    longRunningDefaultReconnectRelay: Long,
    fetchVehiclesTopCount: Int,
    vehicleApi: VehicleApi,
    internal val fleetedVehicleRepository: FleetedVehicleRepository,
    private val environment: Environment,
    internal val authRepository: AuthRepository,
    userMeasurementUnit: UserMeasurementUnit,
    private val fleetedVehicleMapper: FleetedVehicleMapper
) : VehicleRepository {

    /**
     * Converted from seconds to milliseconds, so 30 seconds gives 30000.
     */
    internal val pollDelayMillis = fleetedVehicleListExpirationTimeSeconds * 1000
    internal val webSocketDelay = longRunningDefaultReconnectRelay
    internal val pageSize = fetchVehiclesTopCount
    internal val api = vehicleApi

    companion object {
        const val FIRST_PAGE = 0
    }

    /**
     * fleetId is fixed for the call, so combine emits again only when the token flow emits;
     * distinctUntilChanged drops repeats of the same token, and flatMapLatest cancels the running
     * inner flow whenever a new token arrives.
     */
    override fun observeVehicles(fleetId: String, refresh: Boolean): Flow<List<FleetedVehicle>> =
        combine(flowOf(fleetId), authRepository.tokenFlow) { _, token -> Pair(token, refresh) }
            .distinctUntilChanged()
            .flatMapLatest { flow { FleetedVehiclesFlatMapLatest(this@DefaultVehicleRepository, fleetId)(this, it.second) } }

    override suspend fun saveImage(fleetId: String, request: ImageRequest): ShareLocationLink =
        api.createPublicLink(fleetId, request)

    override suspend fun updateVehicle(vehicleId: String, vehicle: Vehicle) {
        // The API returns the updated vehicle; every cached row found by findByQuery for vehicleId
        // gets it swapped in while its other fields are kept, and rows whose fleetedVehicle is
        // null stay null.
        api.updateVehicle(vehicleId, vehicle)
            .also { updatedVehicle ->
                fleetedVehicleRepository.findByQuery(vehicleId)
                    .map {
                        it.copy(fleetedVehicle = it.fleetedVehicle?.copy(vehicle = updatedVehicle))
                    }.also {
                        fleetedVehicleRepository.insertAll(*it.toTypedArray())
                    }
            }
    }

    /**
     * Each API color is copied field by field into a VehicleColor, keeping the API's order.
     */
    override suspend fun getAvailableColors(
        make: String,
        model: String,
        year: String
    ): List<VehicleColor> = api.fetchVehicleColors(make, model, year)
        .map { VehicleColor(it.oemColor, it.color, it.rgb, it.url) }

    override suspend fun updateVehicleData(
        fleetId: String,
        vehicleId: String,
        request: ApiVehicleUpdateRequest
    ) {
        api.submitVehicleReport(fleetId, vehicleId, request)
    }

    override suspend fun clearLocal() {
        fleetedVehicleRepository.clear()
    }

    override suspend fun getFleetedVehiclesByFleetId(fleetId: String, refresh: Boolean): List<FleetedVehicle> {
        // Uses the cache only when refresh is false and the fleet is the current user's; every
        // other case pages through the API.
        if (!refresh && fleetId == authRepository.getToken()) {
            // Current user
            return fleetedVehicleRepository.fetchAll().mapNotNull { it.fleetedVehicle }
        }
        return mutableListOf<FleetedVehicle>().apply {
            var hasNext: Boolean
            // Page index: the offset is pageSize times this, so with pageSize 20 the requests use
            // offsets 0, 20, 40 and so on.
            var count: Int? = 0
            do {
                val response = api.fetchVehiclePage(fleetId,
                    pageSize,
                    pageSize * (count ?: 0)
                )
                addAll(getVehiclesFromPage(response))
                count = count?.inc()
                // Paging stops at the first page shorter than pageSize, so a fleet of exactly 40
                // vehicles with pageSize 20 costs a third request that returns nothing.
                hasNext = response.data.size == pageSize
            } while (hasNext)
        }.also { vehicles ->
            if (fleetId == authRepository.getToken()) {
                // Current user
                fleetedVehicleRepository.updateAll(*vehicles.map {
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
        // On a cache miss this calls itself with refresh true, which fetches from the network and
        // caches the result; a null summary gives null.
        if (!refresh && fleetId == authRepository.getToken()) {
            // Current user
            fleetedVehicleRepository.findById(vehicleId)?.fleetedVehicle?.let { return it }
                ?: return getFleetedVehicle(fleetId, vehicleId, true)
        }
        return api.fetchVehicleSummary(fleetId, vehicleId)?.let(fleetedVehicleMapper::mapTo)
            ?.also {
                if (fleetId == authRepository.getToken()) {
                    // Current user
                    fleetedVehicleRepository.insertAll(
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
        // Without refresh this returns the first cached row whatever its fleet, or null when the
        // cache is empty.
        if (!refresh) {
            return fleetedVehicleRepository.fetchAll().firstOrNull()?.fleetedVehicle
        }

        // Reads one page of up to 10 vehicles from offset 0 and caches only the first; an empty
        // page returns null.
        val vehicle = api.fetchVehicleList(10, 0).let { getVehiclesFromPage(it) }.firstOrNull()
            ?.also {
                fleetedVehicleRepository.insertAll(FleetedVehicleDB(it.id, it.vehicleId, it))
            } ?: return null
        return vehicle
    }

    /**
     * coroutineScope returns only after all work started by launchVehiclesFromPage has finished,
     * and a failure in one task cancels the rest; awaitAll then collects the results in list
     * order.
     */
    internal suspend fun getVehiclesFromPage(response: ListResponse<AssignedFleetVehicle>): List<FleetedVehicle> =
        coroutineScope {
            launchVehiclesFromPage(response, fleetedVehicleMapper)
        }.awaitAll()

}
