/*
 * Adapts vehicle, trip and alert data sources to the FleetRepository contract, turning repository
 * calls into LoadState or ErrorResult values for callers. Most one-shot calls run inside
 * try/catch: a null or empty answer becomes LoadState.Idle, a usable answer becomes Success, and
 * any Throwable is converted with toNetworkException using the shared Gson. The vehicle flow and
 * clearLocal are the exceptions and let errors propagate. getCompoundFleetedVehicles builds on
 * getFleetedVehiclesByFleetId, and editVehicleData splits one edit into up to two sequential
 * repository updates.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.domain

import apimodel.ApiPolylineResponse
import com.google.gson.Gson
import summary.CompoundFleetedVehicle
import app.fleet.state.FleetAlertsDataSource
import io.moj.java.sdk.model.Vehicle
import io.moj.java.sdk.model.values.Odometer
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import nav.VehicleColor
import app.state.ErrorResult
import app.state.LoadState
import tripdata.TripRepository
import app.util3.toNetworkException
import app.vehicle.FleetRepository
import vehicledata.VehicleRepository
import vehiclemodel.ImageRequest
import fleetdata.ApiVehicleUpdateRequest

class DefaultVehicleInteractor(
    private val vehicleRepository: VehicleRepository,
    private val driverRepository: FleetAlertsDataSource,
    private val tripRepository: TripRepository,
    private val gson: Gson
) : FleetRepository {

    override fun getFleetedVehiclesFlow(
        fleetId: String,
        filtered: Boolean
    ): Flow<List<FleetedVehicle>> {
        // The catch operator only sees upstream failures and rethrows them converted, so
        // collectors still get a terminating error rather than a state value.
        return vehicleRepository.observeVehicles(fleetId, filtered)
            .catch { throw it.toNetworkException(gson) }
    }

    override suspend fun createShareLocationLink(accountId: String, request: ImageRequest): LoadState<String> {
        return try {
            val imageResponse = vehicleRepository.saveImage(accountId, request)
            val imageUrl = imageResponse.url
            // A null or empty URL yields Idle, so callers never receive Success with a blank link.
            if (!imageUrl.isNullOrEmpty()) LoadState.Success(imageUrl) else LoadState.Idle
        } catch (e: Throwable) {
            LoadState.Failure(e.toNetworkException(gson))
        }
    }

    override suspend fun clearLocal(): ErrorResult {
        // There is no try here, so a failure in clearLocal reaches the caller; Dismissed is
        // returned only when it completes.
        vehicleRepository.clearLocal()
        return ErrorResult.Dismissed
    }


    override suspend fun getAvailableColors(
        accountId: String,
        make: String,
        model: String
    ): LoadState<List<VehicleColor>> {
        return try {
            val vehicleColors = vehicleRepository.getAvailableColors(accountId, make, model)
            // Both a null and an empty color list map to Idle.
            if (vehicleColors.isNullOrEmpty()) LoadState.Idle else LoadState.Success(vehicleColors)
        } catch (e: Throwable) {
            LoadState.Failure(e.toNetworkException(gson))
        }
    }

    override suspend fun getFleetedVehiclesByFleetId(
        fleetId: String,
        filtered: Boolean
    ): LoadState<List<FleetedVehicle>> {
        return try {
            val fleetedVehicleList =
                vehicleRepository.getFleetedVehiclesByFleetId(fleetId, filtered)
            // An empty fleet gives Idle, not Success(emptyList()); getCompoundFleetedVehicles
            // passes that Idle straight through.
            if (fleetedVehicleList.isEmpty()) LoadState.Idle else LoadState.Success(
                fleetedVehicleList
            )
        } catch (e: Throwable) {
            LoadState.Failure(e.toNetworkException(gson))
        }
    }

    override suspend fun getCompoundFleetedVehicle(
        fleetId: String,
        vehicleId: String,
        filtered: Boolean
    ): LoadState<CompoundFleetedVehicle> {
        return try {
            // The same filtered flag is used for both the fetch and the mapping, and a null
            // mapping result below becomes Idle.
            val vehicle = vehicleRepository.getFleetedVehicle(fleetId, vehicleId, filtered)
            val compoundVehicle =
                mapToCompoundFleetedVehicle(driverRepository, vehicle, fleetId, filtered)
            if (compoundVehicle == null) LoadState.Idle else LoadState.Success(compoundVehicle)
        } catch (e: Throwable) {
            LoadState.Failure(e.toNetworkException(gson))
        }
    }

    override suspend fun getFleetedVehicleById(
        fleetId: String,
        vehicleId: String
    ): LoadState<FleetedVehicle> {
        return try {
            // Always fetched with filtered set to false, whatever view the caller uses elsewhere.
            val fleetedVehicle = vehicleRepository.getFleetedVehicle(fleetId, vehicleId, false)
            if (fleetedVehicle == null) LoadState.Idle else LoadState.Success(fleetedVehicle)
        } catch (e: Throwable) {
            LoadState.Failure(e.toNetworkException(gson))
        }
    }

    override suspend fun editVehicleData(
        fleetId: String,
        vehicleId: String,
        accountId: String,
        editData: EditVehicleData
    ): ErrorResult {
        return try {
            // The fleet-scoped update is sent only when at least one of these three fields is set;
            // any unset field is sent as null.
            if (editData.licensePlate != null || editData.color != null || editData.vehicleName != null) {
                vehicleRepository.updateVehicleData(
                    fleetId,
                    vehicleId,
                    ApiVehicleUpdateRequest(
                        licensePlate = editData.licensePlate,
                        color = editData.color,
                        name = editData.vehicleName
                    )
                )
            }
            val vin = editData.vin
            val editVehicleOdometer = editData.editVehicleOdometer
            // This account-scoped update runs after the fleet update. If the first call throws,
            // this one is skipped; if this one throws, the first change stays applied while Error
            // is returned.
            if (editVehicleOdometer != null || vin != null) {

                // When only the VIN changes, odometer stays null and the Vehicle is built with a
                // null odometer.
                val odometer = editVehicleOdometer?.let { data ->
                    Odometer().apply {
                        f(data.value)
                        e(data.unit.getKey())
                    }
                }
                val vehicle = Vehicle().apply {
                    u(odometer)
                    v(vin)
                }
                vehicleRepository.updateVehicle(accountId, vehicle)
            }
            // Also returned when no field was set, in which case no repository call is made.
            ErrorResult.Dismissed
        } catch (e: Throwable) {
            ErrorResult.Error(e.toNetworkException(gson))
        }
    }

    override suspend fun getCompoundFleetedVehicles(
        fleetId: String,
        filtered: Boolean
    ): LoadState<List<CompoundFleetedVehicle>> {
        // A Failure keeps its original cause instead of being converted again.
        return when (val vehicleListState = getFleetedVehiclesByFleetId(fleetId, filtered)) {
            LoadState.Idle -> LoadState.Idle
            is LoadState.Failure -> LoadState.Failure(vehicleListState.cause)
            is LoadState.Success -> {
                LoadState.Success(
                    vehicleListState.value
                        .mapNotNull {
                            // A vehicle that fails to map is left out of the list
                            try {
                                // Mapping always uses false here, not the caller's filtered flag.
                                // Only Exception is caught, so Errors still propagate; if every
                                // vehicle fails or maps to null, the result is Success with an
                                // empty list.
                                mapToCompoundFleetedVehicle(
                                    driverRepository, it, fleetId, false
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }
                )
            }

        }
    }


    override suspend fun getTripPolyline(
        accountId: String,
        vehicleId: String
    ): LoadState<ApiPolylineResponse> {
        return try {
            val apiPolylineResponse = tripRepository.getPolyline(accountId, vehicleId)
            // A null polyline response maps to Idle.
            if (apiPolylineResponse == null) LoadState.Idle else LoadState.Success(
                apiPolylineResponse
            )
        } catch (e: Throwable) {
            LoadState.Failure(e.toNetworkException(gson))
        }
    }
}
