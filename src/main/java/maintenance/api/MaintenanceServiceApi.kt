/*
 * Declares the Retrofit endpoints for one fleet vehicle's maintenance services. It can read a
 * service summary in a chosen measuring system and create an upcoming service. It can also list,
 * add, update and bulk-delete completed services. Every path is scoped by fleetId and
 * fleetVehicleId, and a single completed service is addressed by a timestamp path segment. All
 * calls are suspend functions, so callers run them from coroutines, and Retrofit's converters map
 * request bodies and return types.
 */
package maintenance.api

import fleet.maintenance.ApiFleetCompletedMaintenanceResponse
import fleet.maintenance.ApiFleetDeleteCompletedMaintenanceRequestItem
import fleet.maintenance.ApiFleetMaintenanceServiceIntervalRequest
import fleet.maintenance.ApiFleetVehicleMaintenanceServiceSummaryResponse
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
    ): ApiFleetVehicleMaintenanceServiceSummaryResponse

    /**
     * Adds an upcoming service
     */
    @POST("/fleets/{fleetId}/vehicles/{fleetVehicleId}/maintenanceservices")
    suspend fun createService(
        @Path("fleetId") fleetId: String,
        @Path("fleetVehicleId") fleetVehicleId: String,
        @Body requestBody: ApiFleetMaintenanceServiceIntervalRequest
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
        @Body deleteRequestItem: Array<ApiFleetDeleteCompletedMaintenanceRequestItem>
    )

    /**
     * Create a Completed Maintenance Service
     */
    @POST("/fleets/{fleetId}/vehicles/{fleetVehicleId}/maintenanceservices/completed")
    suspend fun addCompletedService(
        @Path("fleetId") fleetId: String,
        @Path("fleetVehicleId") fleetVehicleId: String,
        @Body completedService: ApiFleetCompletedMaintenanceResponse
    ): ApiFleetCompletedMaintenanceResponse

    /**
     * Get a Completed Maintenance Services
     */
    @GET("/fleets/{fleetId}/vehicles/{fleetVehicleId}/maintenanceservices/completed")
    suspend fun getCompletedServices(
        @Path("fleetId") fleetId: String,
        @Path("fleetVehicleId") fleetVehicleId: String,
        @Query("sortOrder") sortOrder: String
    ): List<ApiFleetCompletedMaintenanceResponse>

    /**
     * Update a Completed Maintenance Service
     */
    @PUT("/fleets/{fleetId}/vehicles/{fleetVehicleId}/maintenanceservices/completed/{timestamp}")
    suspend fun updateCompletedService(
        @Path("fleetId") fleetId: String,
        @Path("fleetVehicleId") fleetVehicleId: String,
        @Path("timestamp") timestamp: String,
        @Body completedService: ApiFleetCompletedMaintenanceResponse
    ): ApiFleetCompletedMaintenanceResponse
}
