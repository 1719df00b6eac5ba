package maintenance.api

import fleet.maintenance.CompletedMaintenanceResponse
import fleet.maintenance.DeleteCompletedMaintenanceRequestItem
import fleet.maintenance.MaintenanceServiceIntervalRequest
import fleet.maintenance.VehicleMaintenanceServiceSummaryResponse
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api to call maintenance endpoints
 */
interface MaintenanceServiceApi {

    /**
     * Gets the maintenance service summary
     */
    @GET("/fleets/{fleetId}/vehicles/{fleetVehicleId}/maintenanceservices/summary")
    suspend fun getServiceSummary(
        @Path("fleetId") fleetId: String,
        @Path("fleetVehicleId") fleetVehicleId: String,
        @Query("systemOfMeasurement") measuringSystemType: MeasuringSystemType
    ): VehicleMaintenanceServiceSummaryResponse

    /**
     * Adds an upcoming service
     */
    @POST("/fleets/{fleetId}/vehicles/{fleetVehicleId}/maintenanceservices")
    suspend fun createService(
        @Path("fleetId") fleetId: String,
        @Path("fleetVehicleId") fleetVehicleId: String,
        @Body requestBody: MaintenanceServiceIntervalRequest
    )

    /**
     * Delete a list of completed services
     */
    @HTTP(
        method = "DELETE",
        path = "/fleets/{fleetId}/vehicles/{fleetVehicleId}/maintenanceservices/completed",
        hasBody = true
    )
    suspend fun deleteCompletedServices(
        @Path("fleetId") fleetId: String,
        @Path("fleetVehicleId") fleetVehicleId: String,
        @Body deleteRequestItem: Array<DeleteCompletedMaintenanceRequestItem>
    )

    /**
     * Create a Completed Maintenance Service
     */
    @POST("/fleets/{fleetId}/vehicles/{fleetVehicleId}/maintenanceservices/completed")
    suspend fun addCompletedService(
        @Path("fleetId") fleetId: String,
        @Path("fleetVehicleId") fleetVehicleId: String,
        @Body completedService: CompletedMaintenanceResponse
    ): CompletedMaintenanceResponse

    /**
     * Get a Completed Maintenance Services
     */
    @GET("/fleets/{fleetId}/vehicles/{fleetVehicleId}/maintenanceservices/completed")
    suspend fun getCompletedServices(
        @Path("fleetId") fleetId: String,
        @Path("fleetVehicleId") fleetVehicleId: String,
        @Query("sortOrder") sortOrder: String
    ): List<CompletedMaintenanceResponse>

    /**
     * Update a Completed Maintenance Service
     */
    @PUT("/fleets/{fleetId}/vehicles/{fleetVehicleId}/maintenanceservices/completed/{timestamp}")
    suspend fun updateCompletedService(
        @Path("fleetId") fleetId: String,
        @Path("fleetVehicleId") fleetVehicleId: String,
        @Path("timestamp") timestamp: String,
        @Body completedService: CompletedMaintenanceResponse
    ): CompletedMaintenanceResponse
}
