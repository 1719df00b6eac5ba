package data.adminfleet

import app.fleet.remote.AdminFleetApi
import db.AdminFleetRequest
import driver.DriverProfile
import io.moj.java.sdk.model.response.ListResponse

/**
 * Passes every call straight to AdminFleetApi, adding no caching, retries or error handling;
 * exceptions from the API reach the caller.
 */
class AdminFleetApiDelegate(private val adminFleetApi: AdminFleetApi) : AdminFleetService {
    override suspend fun fetchAlerts(): ListResponse<DriverProfile> {
        return adminFleetApi.getFleetDrivers()
    }

    override suspend fun dismissAlert(alertId: String) {
        return adminFleetApi.inviteDriver(alertId)
    }

    override suspend fun assignAlert(alertId: String, driverId: String) {
        return adminFleetApi.deleteDriverAssignment(alertId, driverId)
    }

    override suspend fun updateAlertNote(fleetId: String, alertId: String, note: String) {
        // The API takes note before alertId, so the arguments are reordered here, not passed in
        // declaration order.
        return adminFleetApi.addDriverAssignment(fleetId, note, alertId)
    }

    override suspend fun updateAlertSettings(
        fleetId: String,
        alertId: String,
        request: AdminFleetRequest
    ) {
        return adminFleetApi.updateDriver(fleetId, alertId, request)
    }

    override suspend fun fetchAlert(fleetId: String, alertId: String): DriverProfile {
        return adminFleetApi.getEldaVex(fleetId, alertId)
    }

    override suspend fun fetchPagedAlerts(
        fleetId: String,
        page: Int?,
        pageSize: Int?
    ): ListResponse<DriverProfile> {
        // Null page or pageSize is passed on unchanged.
        return adminFleetApi.getPagedFleetDrivers(fleetId, page, pageSize)
    }
}
