/*
 * Describes which activity kinds are switched on, as one immutable value: a Boolean? toggle per
 * kind, with a Speed threshold beside the speed toggle and a RiskSeverity threshold beside the
 * disturbance toggle. Every property has a default, so callers name only the kinds they set. Each
 * toggle defaults to null rather than false, which keeps "not set" apart from "off".
 */
package alerts.model

import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.java.sdk.model.values.Speed

/**
 * localTimestamp is in the primary constructor, so equals, hashCode and copy include it. For
 * example, two instances with identical toggles but timestamps 0 and 1 compare unequal. It is the
 * only non-null property and defaults to 0.
 */
data class ActivityStreamSettings(
    val enableTripStartActivity: Boolean? = null,
    val enableTripCompletedActivity: Boolean? = null,

    val enableLowFuelActivity: Boolean? = null,

    val enableLowBatteryActivity: Boolean? = null,

    val enableSpeedActivity: Boolean? = null,
    val speedThreshold: Speed? = null,

    val enableDtcActivity: Boolean? = null,

    val enableCheckEngineActivity: Boolean? = null,

    val enableTowActivity: Boolean? = null,

    val enableRecallActivity: Boolean? = null,

    val enableServiceBulletinActivity: Boolean? = null,

    val enableDisturbanceActivity: Boolean? = null,
    val disturbanceThreshold: RiskSeverity? = null,

    val enableAccidentActivity: Boolean? = null,

    val enableAccidentE911Activity: Boolean? = null,

    val enableAccidentSOSActivity: Boolean? = null,

    val enableDeviceUnpluggedActivity: Boolean? = null,

    val enableVehicleConnectedActivity: Boolean? = null,

    val enableDeviceUpdatedActivity: Boolean? = null,

    val enableSMSActivity: Boolean? = null,

    val enableVehicleCompatibilityActivity: Boolean? = null,

    val enableMainFirmwareCompatibilityActivity: Boolean? = null,

    val enableHardwareVersionCompatibilityActivity: Boolean? = null,

    val enableServiceScheduleActivity: Boolean? = null,

    val enableGeofenceEnterActivity: Boolean? = null,

    val enableGeofenceExitActivity: Boolean? = null,

    val enableSeatbeltDisengagedActivity: Boolean? = null,

    val enableSeatbeltEngagedActivity: Boolean? = null,

    val enableEngineOilLevelWarningActivity: Boolean? = null,

    val enableEngineOilPressureLowWarningActivity: Boolean? = null,

    val enableTirePressureWarningActivity: Boolean? = null,

    val enableAirFilterMaintenanceActivity: Boolean? = null,

    val enableMaintenanceReminderActivity: Boolean? = null,

    val localTimestamp: Long = 0
)
