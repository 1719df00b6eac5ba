package fleet.mapper

import androidx.lifecycle.LiveData
import driver.DriverProfile
import db.AdminFleetRequest

interface FleetRepository {

    /**
     * forceLoad asks for a fresh load rather than any earlier result.
     */
    suspend fun loadVehicles(forceLoad: Boolean): DriverProfile

    suspend fun refresh()

    /**
     * The caller must cast the result; the type is not fixed here.
     */
    suspend fun fetchVehicle(
        vehicleId: String,
        request: AdminFleetRequest
    ): Any?

    fun observeVehicles(includeEmergencyContact: Boolean): LiveData<DriverProfile>
}
