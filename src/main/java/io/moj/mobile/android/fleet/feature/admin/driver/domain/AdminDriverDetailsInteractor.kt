/*
 * Performs vehicle and driver operations for one driver in one fleet and turns the results into
 * LoadState and ErrorResult values. The fleet and driver ids fixed at construction feed the
 * vehicle list and the assign and unassign calls, while updateDriver and inviteDriver use the ids
 * they are given. Vehicles go from FleetRepository through a filter for unassigned ones, then map
 * into SelectVehicleVO with fallback image and text. Each write call reports success as Dismissed
 * and converts any thrown error into a network exception with Gson.
 */
package io.moj.mobile.android.fleet.feature.admin.driver.domain

import com.google.gson.Gson
import db.AdminFleetRequest
import app.fleet.state.FleetAlertsDataSource as DriverRepository
import data.calravio.repository.CalraVioRepository as DriverDetailsInteractor
import app.util3.toNetworkException
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.core.domain.ImageVO
import app.resources.ResourceTextSource
import app.selectvehicle.SelectVehicleVO
import app.state.ErrorResult
import app.state.LoadState
import app.vehicle.FleetRepository

class AdminDriverDetailsInteractor(
    private val resourceManager: ResourceTextSource,
    private val fleetId: String,
    private val driverId: String,
    private val driverRepository: DriverRepository,
    private val vehicleInteractor: FleetRepository,
    private val gson: Gson,
) : DriverDetailsInteractor {

    override suspend fun getAvailableVehicles(): LoadState<List<SelectVehicleVO>> {
        return when (val vehiclesResult = vehicleInteractor.getFleetedVehiclesByFleetId(fleetId, true)) {
            is LoadState.Success -> {
                // Only vehicles without an assigned driver are offered. If, say, all three fleet
                // vehicles have drivers, the empty result becomes Idle rather than an empty
                // Success.
                val availableVehicles = vehiclesResult.value.filter { !it.isDriverAssigned }
                if (availableVehicles.isEmpty()) {
                    LoadState.Idle
                } else {
                    LoadState.Success(
                        availableVehicles.map { it.toSelectVehicleVO() },
                    )
                }
            }

            is LoadState.Failure -> LoadState.Failure(vehiclesResult.cause)
            is LoadState.Idle -> LoadState.Idle
        }
    }

    override suspend fun assignVehicle(vehicleId: String): ErrorResult {
        return try {
            driverRepository.assignVehicle(fleetId, vehicleId, driverId)
            ErrorResult.Dismissed
        } catch (error: Throwable) {
            ErrorResult.Error(error.toNetworkException(gson))
        }
    }

    override suspend fun unAssignVehicle(): ErrorResult {
        return try {
            driverRepository.unAssignVehicle(fleetId, driverId)
            ErrorResult.Dismissed
        } catch (error: Throwable) {
            ErrorResult.Error(error.toNetworkException(gson))
        }
    }

    /**
     * Uses the id argument rather than the constructor's driverId.
     */
    override suspend fun inviteDriver(id: String): ErrorResult {
        return try {
            driverRepository.inviteDriver(id)
            ErrorResult.Dismissed
        } catch (error: Throwable) {
            ErrorResult.Error(error.toNetworkException(gson))
        }
    }

    /**
     * These parameters shadow the constructor's fleetId and driverId, so the update targets
     * whatever ids the caller passes.
     */
    override suspend fun updateDriver(
        fleetId: String,
        driverId: String,
        driverInfo: AdminFleetRequest,
    ): ErrorResult {
        return try {
            driverRepository.updateDriversInfo(fleetId, driverId, driverInfo)
            ErrorResult.Dismissed
        } catch (error: Throwable) {
            ErrorResult.Error(error.toNetworkException(gson))
        }
    }

    /**
     * A null image URL falls back to the placeholder drawable. A null or blank name such as "  "
     * falls back to the unknown-vehicle string. The license-plate field is filled from the VIN,
     * with the same blank rule and the not-provided string.
     */
    private fun FleetedVehicle.toSelectVehicleVO(): SelectVehicleVO {
        return SelectVehicleVO(
            fleetedVehicleId = id,
            vehicleImageUrl = vehicleImageUrl
                ?.let(ImageVO::Url)
                ?: ImageVO.Resource(
                    R.drawable.placeholder_vehicle,
                ),
            vehicleDisplayName = vehicleDisplayName
                ?.takeUnless { it.isBlank() }
                ?: resourceManager.getString(R.string.tire_scan_unknown_vehicle),
            vehicleLicensePlate = vehicle.vin
                ?.takeUnless { it.isBlank() }
                ?: resourceManager.getString(R.string.tire_scan_vin_not_provided),
        )
    }
}
