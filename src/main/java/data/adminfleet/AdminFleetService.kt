package data.adminfleet

import db.AdminFleetRequest
import driver.DriverProfile
import io.moj.java.sdk.model.response.ListResponse

/**
 * Fleet alert operations.
 */
interface AdminFleetService {

    suspend fun fetchAlerts(): ListResponse<DriverProfile>

    /**
     * The alert is identified by id alone, without a fleet id.
     */
    suspend fun dismissAlert(alertId: String)

    suspend fun assignAlert(alertId: String, driverId: String)

    suspend fun updateAlertNote(fleetId: String, alertId: String, note: String)

    suspend fun updateAlertSettings(fleetId: String, alertId: String, request: AdminFleetRequest)

    suspend fun fetchAlert(fleetId: String, alertId: String): DriverProfile

    suspend fun fetchPagedAlerts(fleetId: String, page: Int?, pageSize: Int?): ListResponse<DriverProfile>
}
