/*
 * Declares the Retrofit service for fleet admin alerts. It reads and replaces the admin's alert
 * settings and fetches pages of enriched alert timelines, either without a fleet id or for one
 * fleet given in the path. It also patches one timeline item and reads one geofence of a fleet.
 * Every method suspends: Retrofit returns the decoded body, or throws for a failed status. The
 * settings type that updateAlertSettings sends is the type getAlertSettings returns, so a caller
 * can read, change and write back one object.
 */
package app.fleet.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import api.model.ApiActivityStreamSettings
import api.model.ApiFleetEnrichedTimelines
import api.model.ApiFleetGeofence
import api.model.ApiFleetEnrichedTimelineUpdateRequest

interface FleetAlertsApi {

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, while the
     * GET below, without one, resolves relative to the base URL.
     */
    @PUT("/fleets/admins/me/alerts/settings")
    suspend fun updateAlertSettings(@Body alertsSettings: ApiActivityStreamSettings)

    @GET("fleets/admins/me/alerts/settings")
    suspend fun getAlertSettings() : ApiActivityStreamSettings

    /**
     * Retrofit leaves a null to, from, top or skip out of the query. Every Enable flag is non-null
     * and is always sent as true or false, so the caller must choose each activity type
     * explicitly.
     */
    @GET("fleets/admins/me/alerts")
    suspend fun getAlerts(
        @Query("to") to: String?,
        @Query("from") from: String?,
        @Query("top") top: Int?,
        @Query("skip") skip: Int?,
        @Query("EnableLowFuelActivity") isLowFuelEnabled: Boolean,
        @Query("EnableBatteryActivity") isLowBatteryEnabled: Boolean,
        @Query("EnableDtcActivity") isDTCEnabled: Boolean,
        @Query("EnableDisturbanceActivity") isDisturbanceEnabled: Boolean,
        @Query("EnableGeofenceEnterActivity") isGeofenceEnterEnabled: Boolean,
        @Query("EnableGeofenceExitActivity") isGeofenceExitEnabled: Boolean,
        @Query("EnableAirFilterMaintenanceActivity") isAirFilterMaintenanceEnabled: Boolean,
        @Query("EnableDeviceUnpluggedActivity") isDeviceUnpluggedEnabled: Boolean,
        @Query("EnableSpeedActivity") isSpeedEnabled: Boolean,
        @Query("EnableRecallActivity") isRecallEnabled: Boolean,
        @Query("EnableMaintenanceReminderActivity") enableMaintenanceReminder: Boolean,
        @Query("EnableAccidentActivity") enableAccidentActivity: Boolean,
        @Query("EnableCheckEngineActivity") isCheckEngineEnabled: Boolean,
        @Query("EnableTowActivity") isTowEnabled: Boolean,
        @Query("EnableServiceBulletinActivity") isServiceBulletInEnabled: Boolean,
        @Query("EnableSMSActivity") isSMSEnabled: Boolean,
        @Query("EnableServiceScheduleActivity") isServiceScheduleEnabled: Boolean,
        @Query("sortOrder") sortOrder: String
    ) : ApiFleetEnrichedTimelines

    /**
     * Takes the same query as getAlerts plus fleetId in the path, so a new activity flag must be
     * added to both parameter lists in the same order.
     */
    @GET("/fleets/{fleetId}/admins/me/alerts")
    suspend fun getFleetAlerts(
        @Path("fleetId") fleetId: String,
        @Query("to") to: String?,
        @Query("from") from: String?,
        @Query("top") top: Int?,
        @Query("skip") skip: Int?,
        @Query("EnableLowFuelActivity") isLowFuelEnabled: Boolean,
        @Query("EnableBatteryActivity") isLowBatteryEnabled: Boolean,
        @Query("EnableDtcActivity") isDTCEnabled: Boolean,
        @Query("EnableDisturbanceActivity") isDisturbanceEnabled: Boolean,
        @Query("EnableGeofenceEnterActivity") isGeofenceEnterEnabled: Boolean,
        @Query("EnableGeofenceExitActivity") isGeofenceExitEnabled: Boolean,
        @Query("EnableAirFilterMaintenanceActivity") isAirFilterMaintenanceEnabled: Boolean,
        @Query("EnableDeviceUnpluggedActivity") isDeviceUnpluggedEnabled: Boolean,
        @Query("EnableSpeedActivity") isSpeedEnabled: Boolean,
        @Query("EnableRecallActivity") isRecallEnabled: Boolean,
        @Query("EnableMaintenanceReminderActivity") enableMaintenanceReminder: Boolean,
        @Query("EnableAccidentActivity") enableAccidentActivity: Boolean,
        @Query("EnableCheckEngineActivity") isCheckEngineEnabled: Boolean,
        @Query("EnableTowActivity") isTowEnabled: Boolean,
        @Query("EnableServiceBulletinActivity") isServiceBulletInEnabled: Boolean,
        @Query("EnableSMSActivity") isSMSEnabled: Boolean,
        @Query("EnableServiceScheduleActivity") isServiceScheduleEnabled: Boolean,
        @Query("sortOrder") sortOrder: String
    ) : ApiFleetEnrichedTimelines

    /**
     * Returns Unit, so Retrofit discards any response body, though a failed status still throws.
     */
    @PATCH("/fleets/admins/me/alerts/{timelineItemId}")
    suspend fun updateAlertTimelineItem(
        @Path("timelineItemId") timelineItemId: String,
        @Body apiFleetEnrichedTimelineUpdateRequest: ApiFleetEnrichedTimelineUpdateRequest
    )

    /**
     * Although id is nullable, Retrofit rejects a null path value, so callers must pass one.
     */
    @GET("/fleets/{fleetId}/geofences/{id}")
    suspend fun getFleetGeofence(@Path("fleetId") fleetId: String, @Path("id") id: String?): ApiFleetGeofence
}
