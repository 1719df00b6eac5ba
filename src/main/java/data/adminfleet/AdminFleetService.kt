/*
 * Declares the suspend operations for listing, inviting, assigning, updating and reading fleet
 * drivers, so each must be called from a coroutine.
 */
package data.adminfleet

import db.AdminFleetRequest
import driver.DriverProfile
import io.moj.java.sdk.model.response.ListResponse

/**
 * Fleet driver operations.
 */
interface AdminFleetService {

    suspend fun getFleetDrivers(): ListResponse<DriverProfile>

    /**
     * The driver is identified by id alone, without a fleet id.
     */
    suspend fun inviteDriver(driverId: String)

    suspend fun deleteDriverAssignment(fleetId: String, driverId: String)

    /**
     * vehicleId precedes driverId here; AdminFleetApi takes them the other way round.
     */
    suspend fun addDriverAssignment(fleetId: String, vehicleId: String, driverId: String)

    suspend fun updateDriver(fleetId: String, driverId: String, request: AdminFleetRequest)

    suspend fun getFleetDriver(fleetId: String, driverId: String): DriverProfile

    /**
     * top and skip are nullable paging values.
     */
    suspend fun getPagedFleetDrivers(fleetId: String, top: Int?, skip: Int?): ListResponse<DriverProfile>
}
