/*
 * Implements AdminFleetService by passing each call straight to AdminFleetApi, adding no mapping,
 * caching or error handling, so API results and exceptions reach the caller as they are.
 */
package data.adminfleet

import app.fleet.remote.AdminFleetApi
import db.AdminFleetRequest
import driver.DriverProfile
import io.moj.java.sdk.model.response.ListResponse

class AdminFleetApiDelegate(private val adminFleetApi: AdminFleetApi) : AdminFleetService {
    /**
     * Unlike the paged form below, this takes no fleet id or paging values.
     */
    override suspend fun getFleetDrivers(): ListResponse<DriverProfile> {
        return adminFleetApi.getFleetDrivers()
    }

    override suspend fun inviteDriver(driverId: String) {
        return adminFleetApi.inviteDriver(driverId)
    }

    /**
     * Argument order matches the API here, fleetId then driverId.
     */
    override suspend fun deleteDriverAssignment(fleetId: String, driverId: String) {
        return adminFleetApi.deleteDriverAssignment(fleetId, driverId)
    }

    override suspend fun addDriverAssignment(fleetId: String, vehicleId: String, driverId: String) {
        // The API takes driverId before vehicleId, so the arguments are reordered here, not passed in
        // declaration order.
        return adminFleetApi.addDriverAssignment(fleetId, driverId, vehicleId)
    }

    override suspend fun updateDriver(
        fleetId: String,
        driverId: String,
        request: AdminFleetRequest
    ) {
        return adminFleetApi.updateDriver(fleetId, driverId, request)
    }

    /**
     * Served by the API's getEldaVex call with the same fleet and driver ids.
     */
    override suspend fun getFleetDriver(fleetId: String, driverId: String): DriverProfile {
        return adminFleetApi.getEldaVex(fleetId, driverId)
    }

    override suspend fun getPagedFleetDrivers(
        fleetId: String,
        top: Int?,
        skip: Int?
    ): ListResponse<DriverProfile> {
        // Null top or skip is passed on unchanged.
        return adminFleetApi.getPagedFleetDrivers(fleetId, top, skip)
    }
}
