package vehicledata

import fleetdata.ApiVehicleUpdateRequest
import fleetdata.ShareLocationLink
import io.moj.java.sdk.model.Vehicle
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import kotlinx.coroutines.flow.Flow
import nav.VehicleColor
import vehiclemodel.ImageRequest

/**
 * The admin's fleeted vehicles: read from the API and cached locally for the selected fleet.
 * A true refresh (or filtered) flag always goes to the server.
 */
interface VehicleRepository {
    fun observeVehicles(fleetId: String, refresh: Boolean): Flow<List<FleetedVehicle>>
    suspend fun saveImage(fleetId: String, request: ImageRequest): ShareLocationLink
    suspend fun updateVehicle(vehicleId: String, vehicle: Vehicle)
    suspend fun getAvailableColors(make: String, model: String, year: String): List<VehicleColor>
    suspend fun updateVehicleData(fleetId: String, vehicleId: String, request: ApiVehicleUpdateRequest)
    suspend fun clearLocal()
    suspend fun getFleetedVehiclesByFleetId(fleetId: String, refresh: Boolean): List<FleetedVehicle>
    suspend fun getFleetedVehicle(fleetId: String, vehicleId: String, refresh: Boolean): FleetedVehicle?
    suspend fun getAnyFleetedVehicle(refresh: Boolean): FleetedVehicle?
}
