package vehicle

import apimodel.ApiVehicleColor

import fleetmodel.AssignedFleetVehicle

import io.moj.java.sdk.model.Vehicle
import io.moj.java.sdk.model.response.ListResponse

import kotlinx.coroutines.flow.Flow

import vehiclemodel.ImageRequest
import vehiclemodel.VehicleDetails
import vehiclemodel.VehicleReport

/**
 * Vehicle calls: updates, reports, summaries and fleet lookups.
 */
internal interface VehicleApi {

    suspend fun updateVehicle(vehicleId: String, vehicle: Vehicle): Vehicle

    suspend fun submitReport(vehicleId: String, reportType: String, vehicleReport: VehicleReport)

    /**
     * Paging is optional; null page size or number leaves the choice to the implementation.
     */
    suspend fun getReports(vehicleId: String, pageSize: Int?, pageNumber: Int?): Any?

    fun vehicleUpdates(): Flow<Vehicle?>

    suspend fun getVehicleSummary(vehicleId: String, accountId: String): AssignedFleetVehicle

    /**
     * Null page or size leaves paging to the implementation.
     */
    suspend fun getAssignedFleetVehicles(page: Int?, size: Int?): ListResponse<AssignedFleetVehicle>

    /**
     * Needs the vehicle, account and fleet ids together; returns colour data for the vehicle.
     */
    suspend fun getFleetVehicles(
        vehicleId: String,
        accountId: String,
        fleetId: String
    ): List<ApiVehicleColor>

    suspend fun getVehicleDetails(vehicleId: String, request: ImageRequest): VehicleDetails
}
