/*
 * Retrofit builds these calls from their annotations. Each endpoint names one tire by fleet,
 * vehicle and tire location path segments.
 */
package tirescanremote

import app.documents.DeleteResult
import calravio.CalraVioHistoryModel
import calravio.CalraVioStatusModel
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Tire-scan API: the scans of one tire of a vehicle, the upload of a new tire photo for analysis
 * and the removal of a scan.
 */
interface CalraVioApi {
    /**
     * Sends the photo as a single multipart part and returns the analysis status that the server
     * reports.
     */
    @Multipart
    @POST("fleets/{fleetId}/vehicles/{vehicleId}/tires/{tireLocation}/scans")
    suspend fun uploadTire(
        @Path("fleetId") fleetId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("tireLocation") tireLocation: String,
        @Part images: MultipartBody.Part,
    ): CalraVioStatusModel

    /**
     * Returns the tire's scans as the server lists them.
     */
    @GET("fleets/{fleetId}/vehicles/{vehicleId}/tires/{tireLocation}/scans")
    suspend fun loadHistory(
        @Path("fleetId") fleetId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("tireLocation") tireLocation: String,
    ): List<CalraVioHistoryModel>

    /**
     * The scanId path segment is filled from calraVioId. The server answers with a list of delete
     * results.
     */
    @DELETE("fleets/{fleetId}/vehicles/{vehicleId}/tires/{tireLocation}/scans/{scanId}")
    suspend fun deleteCalraVio(
        @Path("fleetId") fleetId: String,
        @Path("vehicleId") vehicleId: String,
        @Path("tireLocation") tireLocation: String,
        @Path("scanId") calraVioId: String,
    ): List<DeleteResult>
}
