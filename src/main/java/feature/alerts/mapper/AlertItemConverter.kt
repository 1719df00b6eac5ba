/*
 * Copies activity-stream alert settings between the API model and the domain model, one named
 * argument per setting, in both directions. withTimestamp builds the domain object and stamps it
 * with a caller-given local time; toSnapshot builds the API object back from the domain one and
 * leaves that time out. AlertItemConverter only wraps the two extension functions so they can be
 * handed around as an object. A setting added to both models has to be added to both functions, or
 * it is not carried across.
 */
package feature.alerts.mapper

import alerts.model.ActivityStreamSettings
import api.model.ApiActivityStreamSettings

/**
 * Each flag and the speed and disturbance thresholds are copied unchanged, with no unit conversion
 * or defaults applied; the only new value is localTimestamp, taken from the argument. For example,
 * a call with timestamp 1000 gives a domain object whose settings equal the API object's and whose
 * localTimestamp is 1000.
 */
fun ApiActivityStreamSettings.withTimestamp(timestamp: Long): ActivityStreamSettings =
    ActivityStreamSettings(
        enableTripStartActivity = enableTripStartActivity,
        enableTripCompletedActivity = enableTripCompletedActivity,
        enableLowFuelActivity = enableLowFuelActivity,
        enableLowBatteryActivity = enableLowBatteryActivity,
        enableSpeedActivity = enableSpeedActivity,
        speedThreshold = speedThreshold,
        enableDtcActivity = enableDtcActivity,
        enableCheckEngineActivity = enableCheckEngineActivity,
        enableTowActivity = enableTowActivity,
        enableRecallActivity = enableRecallActivity,
        enableServiceBulletinActivity = enableServiceBulletinActivity,
        enableDisturbanceActivity = enableDisturbanceActivity,
        disturbanceThreshold = disturbanceThreshold,
        enableAccidentActivity = enableAccidentActivity,
        enableAccidentSOSActivity = enableAccidentSOSActivity,
        enableAccidentE911Activity = enableAccidentE911Activity,
        enableDeviceUnpluggedActivity = enableDeviceUnpluggedActivity,
        enableVehicleConnectedActivity = enableVehicleConnectedActivity,
        enableDeviceUpdatedActivity = enableDeviceUpdatedActivity,
        enableSMSActivity = enableSMSActivity,
        enableVehicleCompatibilityActivity = enableVehicleCompatibilityActivity,
        enableMainFirmwareCompatibilityActivity = enableMainFirmwareCompatibilityActivity,
        enableHardwareVersionCompatibilityActivity = enableHardwareVersionCompatibilityActivity,
        enableServiceScheduleActivity = enableServiceScheduleActivity,
        enableGeofenceEnterActivity = enableGeofenceEnterActivity,
        enableGeofenceExitActivity = enableGeofenceExitActivity,
        enableSeatbeltDisengagedActivity = enableSeatbeltDisengagedActivity,
        enableSeatbeltEngagedActivity = enableSeatbeltEngagedActivity,
        enableEngineOilLevelWarningActivity = enableEngineOilLevelWarningActivity,
        enableEngineOilPressureLowWarningActivity = enableEngineOilPressureLowWarningActivity,
        enableTirePressureWarningActivity = enableTirePressureWarningActivity,
        enableAirFilterMaintenanceActivity = enableAirFilterMaintenanceActivity,
        enableMaintenanceReminderActivity = enableMaintenanceReminderActivity,
        localTimestamp = timestamp,
    )

/**
 * localTimestamp is not passed, so it does not travel back; a round trip
 * toSnapshot(withTimestamp(s, t)) gives the same listed settings as s, whatever t was, since t is
 * the only value added on the way in.
 */
fun ActivityStreamSettings.toSnapshot(): ApiActivityStreamSettings =
    ApiActivityStreamSettings(
        enableTripStartActivity = this.enableTripStartActivity,
        enableTripCompletedActivity = this.enableTripCompletedActivity,
        enableLowFuelActivity = this.enableLowFuelActivity,
        enableLowBatteryActivity = this.enableLowBatteryActivity,
        enableSpeedActivity = this.enableSpeedActivity,
        speedThreshold = this.speedThreshold,
        enableDtcActivity = this.enableDtcActivity,
        enableCheckEngineActivity = this.enableCheckEngineActivity,
        enableTowActivity = this.enableTowActivity,
        enableRecallActivity = this.enableRecallActivity,
        enableServiceBulletinActivity = this.enableServiceBulletinActivity,
        enableDisturbanceActivity = this.enableDisturbanceActivity,
        disturbanceThreshold = this.disturbanceThreshold,
        enableAccidentActivity = this.enableAccidentActivity,
        enableAccidentSOSActivity = this.enableAccidentSOSActivity,
        enableAccidentE911Activity = this.enableAccidentE911Activity,
        enableDeviceUnpluggedActivity = this.enableDeviceUnpluggedActivity,
        enableVehicleConnectedActivity = this.enableVehicleConnectedActivity,
        enableDeviceUpdatedActivity = this.enableDeviceUpdatedActivity,
        enableSMSActivity = this.enableSMSActivity,
        enableVehicleCompatibilityActivity = this.enableVehicleCompatibilityActivity,
        enableMainFirmwareCompatibilityActivity = this.enableMainFirmwareCompatibilityActivity,
        enableHardwareVersionCompatibilityActivity = this.enableHardwareVersionCompatibilityActivity,
        enableServiceScheduleActivity = this.enableServiceScheduleActivity,
        enableGeofenceEnterActivity = this.enableGeofenceEnterActivity,
        enableGeofenceExitActivity = this.enableGeofenceExitActivity,
        enableSeatbeltDisengagedActivity = this.enableSeatbeltDisengagedActivity,
        enableSeatbeltEngagedActivity = this.enableSeatbeltEngagedActivity,
        enableEngineOilLevelWarningActivity = this.enableEngineOilLevelWarningActivity,
        enableEngineOilPressureLowWarningActivity = this.enableEngineOilPressureLowWarningActivity,
        enableTirePressureWarningActivity = this.enableTirePressureWarningActivity,
        enableAirFilterMaintenanceActivity = this.enableAirFilterMaintenanceActivity,
        enableMaintenanceReminderActivity = this.enableMaintenanceReminderActivity,
    )

/**
 * Injectable form of [withTimestamp] and [toSnapshot].
 */
class AlertItemConverter {
    // Same result as calling the extension directly; the settings object is read, not changed. The
    // timestamp is stored as given, so a zero or negative value is not rejected.
    fun withTimestamp(settings: ApiActivityStreamSettings, timestamp: Long): ActivityStreamSettings =
        settings.withTimestamp(timestamp)

    // Delegates to the extension, so the returned API object carries no local timestamp.
    fun toSnapshot(settings: ActivityStreamSettings): ApiActivityStreamSettings = settings.toSnapshot()
}
