package data.adminfleet

import api.adminfleet.AdminFleetApi
import db.AdminFleetRequest
import driver.DriverProfile
import io.moj.java.sdk.model.response.ListResponse

/**
 * Passes every call straight to AdminFleetApi, adding no caching, retries or error handling;
 * exceptions from the API reach the caller.
 */
class AdminFleetApiDelegate(private val adminFleetApi: AdminFleetApi) : AdminFleetService {
    override suspend fun fetchAlerts(): ListResponse<DriverProfile> {
        return adminFleetApi.fetchAlerts()
    }

    override suspend fun dismissAlert(alertId: String) {
        return adminFleetApi.dismissAlert(alertId)
    }

    override suspend fun assignAlert(alertId: String, driverId: String) {
        return adminFleetApi.assignAlert(alertId, driverId)
    }

    override suspend fun updateAlertNote(fleetId: String, alertId: String, note: String) {
        // The API takes note before alertId, so the arguments are reordered here, not passed in
        // declaration order.
        return adminFleetApi.updateAlertNote(fleetId, note, alertId)
    }

    override suspend fun updateAlertSettings(
        fleetId: String,
        alertId: String,
        request: AdminFleetRequest
    ) {
        return adminFleetApi.updateAlertSettings(fleetId, alertId, request)
    }

    override suspend fun fetchAlert(fleetId: String, alertId: String): DriverProfile? {
        return adminFleetApi.fetchAlert(fleetId, alertId)
    }

    override suspend fun fetchPagedAlerts(
        fleetId: String,
        page: Int?,
        pageSize: Int?
    ): ListResponse<DriverProfile> {
        // Null page or pageSize is passed on unchanged.
        return adminFleetApi.fetchPagedAlerts(fleetId, page, pageSize)
    }
}
