/*
 * Declares suspending operations to list selectable vehicles, assign or unassign a vehicle, and
 * invite or update a driver, with failures returned as ErrorResult values.
 */
package data.calravio.repository

import app.selectvehicle.SelectVehicleVO
import app.state.ErrorResult
import app.state.LoadState
import db.AdminFleetRequest

interface CalraVioRepository {

    suspend fun getAvailableVehicles(): LoadState<List<SelectVehicleVO>>

    suspend fun assignVehicle(vehicleId: String): ErrorResult

    suspend fun unAssignVehicle(): ErrorResult

    suspend fun inviteDriver(driverId: String): ErrorResult

    suspend fun updateDriver(fleetId: String, driverId: String, request: AdminFleetRequest): ErrorResult
}
