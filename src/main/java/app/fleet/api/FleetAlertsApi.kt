package app.fleet.api

import ak.a_2
import ak.f_2
import ak.n_2
import ak.p_2
import ak.s_2
import ak.t_2

import api.model.ApiActivityStreamSettings
import api.model.EnrichedFleetTimelines
import api.model.FleetGeofence
import api.model.TimelineUpdateRequest

/**
 * Annotation types are used only by their short names; the HTTP verb and binding each one sets is
 * not shown here.
 */
interface FleetAlertsApi {

    /**
     * This path starts with a slash while the matching getter does not; with a base URL that has
     * its own path, the two can resolve differently.
     */
    @p_2("/fleets/admins/me/alerts/settings")
    suspend fun updateAlertSettings(@a_2 alertsSettings: ApiActivityStreamSettings)

    @f_2("fleets/admins/me/alerts/settings")
    suspend fun getAlertSettings() : ApiActivityStreamSettings

    /**
     * Every activity flag is a required Boolean, so each call sends all of them; only top and skip
     * are nullable.
     */
    @f_2("fleets/admins/me/alerts")
    suspend fun getAlerts(
        @t_2("to") to: String,
        @t_2("from") from: String,
        @t_2("top") top: Int?,
        @t_2("skip") skip: Int?,
        @t_2("EnableLowFuelActivity") isLowFuelEnabled: Boolean,
        @t_2("EnableBatteryActivity") isLowBatteryEnabled: Boolean,
        @t_2("EnableDtcActivity") isDTCEnabled: Boolean,
        @t_2("EnableDisturbanceActivity") isDisturbanceEnabled: Boolean,
        @t_2("EnableGeofenceEnterActivity") isGeofenceEnterEnabled: Boolean,
        @t_2("EnableGeofenceExitActivity") isGeofenceExitEnabled: Boolean,
        @t_2("EnableAirFilterMaintenanceActivity") isAirFilterMaintenanceEnabled: Boolean,
        @t_2("EnableDeviceUnpluggedActivity") isDeviceUnpluggedEnabled: Boolean,
        @t_2("EnableSpeedActivity") isSpeedEnabled: Boolean,
        @t_2("EnableRecallActivity") isRecallEnabled: Boolean,
        @t_2("EnableMaintenanceReminderActivity") enableMaintenanceReminder: Boolean,
        @t_2("EnableAccidentActivity") enableAccidentActivity: Boolean,
        @t_2("EnableCheckEngineActivity") isCheckEngineEnabled: Boolean,
        @t_2("EnableTowActivity") isTowEnabled: Boolean,
        @t_2("EnableServiceBulletinActivity") isServiceBulletInEnabled: Boolean,
        @t_2("EnableSMSActivity") isSMSEnabled: Boolean,
        @t_2("EnableServiceScheduleActivity") isServiceScheduleEnabled: Boolean,
        @t_2("sortOrder") sortOrder: String
    ) : EnrichedFleetTimelines

    /**
     * Fleet-scoped variant of getAlerts: same query parameters, with fleetId filled into the path,
     * so both signatures must change together when a flag is added.
     */
    @f_2("/fleets/{fleetId}/admins/me/alerts")
    suspend fun getFleetAlerts(
        @s_2("fleetId") fleetId: String,
        @t_2("to") to: String,
        @t_2("from") from: String,
        @t_2("top") top: Int?,
        @t_2("skip") skip: Int?,
        @t_2("EnableLowFuelActivity") isLowFuelEnabled: Boolean,
        @t_2("EnableBatteryActivity") isLowBatteryEnabled: Boolean,
        @t_2("EnableDtcActivity") isDTCEnabled: Boolean,
        @t_2("EnableDisturbanceActivity") isDisturbanceEnabled: Boolean,
        @t_2("EnableGeofenceEnterActivity") isGeofenceEnterEnabled: Boolean,
        @t_2("EnableGeofenceExitActivity") isGeofenceExitEnabled: Boolean,
        @t_2("EnableAirFilterMaintenanceActivity") isAirFilterMaintenanceEnabled: Boolean,
        @t_2("EnableDeviceUnpluggedActivity") isDeviceUnpluggedEnabled: Boolean,
        @t_2("EnableSpeedActivity") isSpeedEnabled: Boolean,
        @t_2("EnableRecallActivity") isRecallEnabled: Boolean,
        @t_2("EnableMaintenanceReminderActivity") enableMaintenanceReminder: Boolean,
        @t_2("EnableAccidentActivity") enableAccidentActivity: Boolean,
        @t_2("EnableCheckEngineActivity") isCheckEngineEnabled: Boolean,
        @t_2("EnableTowActivity") isTowEnabled: Boolean,
        @t_2("EnableServiceBulletinActivity") isServiceBulletInEnabled: Boolean,
        @t_2("EnableSMSActivity") isSMSEnabled: Boolean,
        @t_2("EnableServiceScheduleActivity") isServiceScheduleEnabled: Boolean,
        @t_2("sortOrder") sortOrder: String
    ) : EnrichedFleetTimelines

    /**
     * The path names the item by timelineItemId alone, with no fleetId, unlike getFleetAlerts.
     */
    @n_2("/fleets/admins/me/alerts/{timelineItemId}")
    suspend fun updateAlertTimelineItem(
        @s_2("timelineItemId") timelineItemId: String,
        @a_2 apiFleetEnrichedTimelineUpdateRequest: TimelineUpdateRequest
    )

    /**
     * id is nullable while fleetId is not, so a null id still reaches the path template.
     */
    @f_2("/fleets/{fleetId}/geofences/{id}")
    suspend fun getFleetGeofence(@s_2("fleetId") fleetId: String, @s_2("id") id: String?): FleetGeofence
}
