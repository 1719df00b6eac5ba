package vehicle

import apimodel.ApiVehicleColor

import fleet.model2.ApiVehicleResponse as AssignedFleetVehicle
import fleetdata.ApiVehicleUpdateRequest
import fleetdata.ShareLocationLink

import io.moj.java.sdk.model.Vehicle
import io.moj.java.sdk.model.response.ListResponse

import kotlinx.coroutines.flow.Flow

import vehiclemodel.ImageRequest

/**
 * Vehicle calls: updates, reports, summaries and fleet lookups.
 */
interface VehicleApi {

    suspend fun updateVehicle(vehicleId: String, vehicle: Vehicle): Vehicle

    suspend fun submitVehicleReport(fleetId: String, vehicleId: String, report: ApiVehicleUpdateRequest)

    /**
     * Paging is optional; a null page size or offset leaves the choice to the server.
     */
    suspend fun fetchVehiclePage(fleetId: String, pageSize: Int?, offset: Int?): ListResponse<AssignedFleetVehicle>

    fun vehicleStream(): Flow<Vehicle>

    suspend fun fetchVehicleSummary(fleetId: String, vehicleId: String): AssignedFleetVehicle?

    /**
     * Null page size or offset leaves paging to the server.
     */
    suspend fun fetchVehicleList(pageSize: Int?, offset: Int?): ListResponse<AssignedFleetVehicle>

    /**
     * The colours offered for a make, model and year.
     */
    suspend fun fetchVehicleColors(
        make: String,
        model: String,
        year: String
    ): List<ApiVehicleColor>

    suspend fun createPublicLink(fleetId: String, request: ImageRequest): ShareLocationLink
}
