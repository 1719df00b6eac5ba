package app.vehicle

import apimodel.ApiPolylineResponse
import app.state.ErrorResult
import app.state.LoadState
import vehiclemodel.ImageRequest
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.feature.admin.vehicle.domain.EditVehicleData
import kotlinx.coroutines.flow.Flow
import summary.CompoundFleetedVehicle
import nav.VehicleColor

/**
 * Fleet vehicle data access; results carry loading or error state instead of throwing.
 */
interface FleetRepository {
    /**
     * Emits updates over time, unlike the one-shot listVehicles.
     */
    fun observeVehicles(fleetId: String, includeDetails: Boolean): Flow<LoadState<List<FleetedVehicle>>>
    suspend fun listVehicles(fleet2Id: String, includeArchivedVehicles: Boolean): LoadState<List<FleetedVehicle>>
    suspend fun listVehicleSummaries(userId2: String, truck: Boolean): LoadState<List<CompoundFleetedVehicle>>
    suspend fun searchVehicles(userId2: String, query: String, shareIds: String): LoadState<List<VehicleColor>>
    /**
     * Returns only success or failure; the created vehicle is not returned.
     */
    suspend fun createVehicle(userId2: String, fleetId: String, mobileNumber: String, vehicleData: EditVehicleData): ErrorResult
    suspend fun saveImage(vehicleId: String, imageData: ImageRequest): LoadState<String?>
    suspend fun fetchVehicleDetails(vehicleId: String, fleetId: String): LoadState<ApiPolylineResponse>
    suspend fun loadProfile(): ErrorResult
    /**
     * confirmTransfer is passed through, so the caller decides whether the move goes ahead.
     */
    suspend fun transferVehicle(vehicleId: String, fleetId: String, confirmTransfer: Boolean): LoadState<CompoundFleetedVehicle?>
    /**
     * The result type is untyped; callers must not rely on its shape.
     */
    suspend fun deleteVehicle(fleet2Id: String, vehicleId: String): Any?
}
