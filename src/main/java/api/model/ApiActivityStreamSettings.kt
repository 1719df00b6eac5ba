/*
 * Holds the per-event toggles of an activity stream, plus a speed threshold and a disturbance
 * threshold, as a data class that Gson maps to and from JSON. Every property is nullable, so each
 * flag can be true, false or null, and a key missing from the JSON leaves its property null. Each
 * @SerializedName writes the camel-case key and also reads the capitalized alternate, so JSON in
 * either casing fills the same property. The data-class equals compares every property, thresholds
 * included, while sameAs compares only the enable flags, one at a time, and stops at the first
 * difference.
 */
package api.model

import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.java.sdk.model.values.Speed

/**
 * The constructor takes 33 properties. Only the last one, enableMaintenanceReminderActivity, has
 * no default, so Kotlin callers must pass it, by name unless they pass every earlier argument by
 * position. Any other property can be left out and stays null. All properties are vals, so a
 * changed setting is built with copy(). enableLowBatteryActivity is written and read under the key
 * enableBatteryActivity, not under a key matching its own name, so JSON that sets it must use that
 * key.
 */
data class ApiActivityStreamSettings(
    @SerializedName(
        value = "enableTripStartActivity",
        alternate = ["EnableTripStartActivity"])
    val enableTripStartActivity: Boolean? = null,
    @SerializedName(
        value = "enableTripCompletedActivity",
        alternate = ["EnableTripCompletedActivity"])
    val enableTripCompletedActivity: Boolean? = null,
    @SerializedName(
        value = "enableLowFuelActivity",
        alternate = ["EnableLowFuelActivity"])
    val enableLowFuelActivity: Boolean? = null,
    @SerializedName(
        value = "enableBatteryActivity",
        alternate = ["EnableBatteryActivity"])
    val enableLowBatteryActivity: Boolean? = null,
    @SerializedName(
        value = "enableSpeedActivity" ,
        alternate = ["EnableSpeedActivity"])
    val enableSpeedActivity: Boolean? = null,
    @SerializedName(
        value = "speedThreshold" ,
        alternate = ["SpeedThreshold"])
    val speedThreshold: Speed? = null,
    @SerializedName(
        value = "enableDtcActivity",
        alternate = ["EnableDtcActivity"])
    val enableDtcActivity: Boolean? = null,
    @SerializedName(
        value = "enableCheckEngineActivity",
        alternate = ["EnableCheckEngineActivity"])
    val enableCheckEngineActivity: Boolean? = null,
    @SerializedName(
        value = "enableTowActivity",
        alternate = ["EnableTowActivity"])
    val enableTowActivity: Boolean? = null,
    @SerializedName(
        value = "enableRecallActivity",
        alternate = ["EnableRecallActivity"])
    val enableRecallActivity: Boolean? = null,
    @SerializedName(
        value = "enableServiceBulletinActivity",
        alternate = ["EnableServiceBulletinActivity"])
    val enableServiceBulletinActivity: Boolean? = null,
    @SerializedName(
        value = "enableDisturbanceActivity",
        alternate = ["EnableDisturbanceActivity"])
    val enableDisturbanceActivity: Boolean? = null,
    @SerializedName(
        value = "disturbanceThreshold",
        alternate = ["DisturbanceThreshold"])
    val disturbanceThreshold: RiskSeverity? = null,
    @SerializedName(
        value = "enableAccidentActivity",
        alternate = ["EnableAccidentActivity"])
    val enableAccidentActivity: Boolean? = null,
    @SerializedName(
        value = "enableAccidentE911Activity",
        alternate = ["EnableAccidentE911Activity"])
    val enableAccidentE911Activity: Boolean? = null,
    @SerializedName(
        value = "enableAccidentSOSActivity",
        alternate = ["EnableAccidentSOSActivity"])
    val enableAccidentSOSActivity: Boolean? = null,
    @SerializedName(
        value = "enableDeviceUnpluggedActivity",
        alternate = ["EnableDeviceUnpluggedActivity"])
    val enableDeviceUnpluggedActivity: Boolean? = null,
    @SerializedName(
        value = "enableVehicleConnectedActivity",
        alternate = ["EnableVehicleConnectedActivity"])
    val enableVehicleConnectedActivity: Boolean? = null,
    @SerializedName(
        value = "enableDeviceUpdatedActivity",
        alternate = ["EnableDeviceUpdatedActivity"])
    val enableDeviceUpdatedActivity: Boolean? = null,
    @SerializedName(
        value = "enableSMSActivity",
        alternate = ["EnableSMSActivity"])
    val enableSMSActivity: Boolean? = null,
    @SerializedName(
        value = "enableVehicleCompatibilityActivity",
        alternate = ["EnableVehicleCompatibilityActivity"])
    val enableVehicleCompatibilityActivity: Boolean? = null,
    @SerializedName(
        value = "enableMainFirmwareCompatibilityActivity",
        alternate = ["EnableMainFirmwareCompatibilityActivity"])
    val enableMainFirmwareCompatibilityActivity: Boolean? = null,
    @SerializedName(
        value = "enableHardwareVersionCompatibilityActivity",
        alternate = ["EnableHardwareVersionCompatibilityActivity"])
    val enableHardwareVersionCompatibilityActivity: Boolean? = null,
    @SerializedName(
        value = "enableServiceScheduleActivity",
        alternate = ["EnableServiceScheduleActivity"])
    val enableServiceScheduleActivity: Boolean? = null,
    @SerializedName(
        value = "enableGeofenceEnterActivity",
        alternate = ["EnableGeofenceEnterActivity"])
    val enableGeofenceEnterActivity: Boolean? = null,
    @SerializedName(
        value = "enableGeofenceExitActivity",
        alternate = ["EnableGeofenceExitActivity"])
    val enableGeofenceExitActivity: Boolean? = null,
    @SerializedName(
        value = "enableSeatbeltDisengagedActivity",
        alternate = ["EnableSeatbeltDisengagedActivity"])
    val enableSeatbeltDisengagedActivity: Boolean? = null,
    @SerializedName(
        value = "enableSeatbeltEngagedActivity",
        alternate = ["EnableSeatbeltEngagedActivity"])
    val enableSeatbeltEngagedActivity: Boolean? = null,
    @SerializedName(
        value = "enableEngineOilLevelWarningActivity",
        alternate = ["EnableEngineOilLevelWarningActivity"])
    val enableEngineOilLevelWarningActivity: Boolean? = null,
    @SerializedName(
        value = "enableEngineOilPressureLowWarningActivity",
        alternate = ["EnableEngineOilPressureLowWarningActivity"])
    val enableEngineOilPressureLowWarningActivity: Boolean? = null,
    @SerializedName(
        value ="enableTirePressureWarningActivity",
        alternate = ["EnableTirePressureWarningActivity"])
    val enableTirePressureWarningActivity: Boolean? = null,
    @SerializedName(
        value = "enableAirFilterMaintenanceActivity",
        alternate = ["EnableAirFilterMaintenanceActivity"])
    val enableAirFilterMaintenanceActivity: Boolean? = null,
    @SerializedName(
        value ="enableMaintenanceReminderActivity",
        alternate = ["EnableMaintenanceReminderActivity"])
    val enableMaintenanceReminderActivity: Boolean?
) {
    // Compares the enable flags only; speedThreshold and disturbanceThreshold are ignored.
    fun sameAs(other: ApiActivityStreamSettings?): Boolean {
        // A same-reference argument returns true at once, so x.sameAs(x) never reads any of the 31
        // compared flags.
        if (this === other) {
            return true
        }
        // A null argument is never the same, even when every flag of this instance is null. This
        // check must come before the field comparisons, because they read properties of other.
        if (other == null) {
            return false
        }
        // Each comparison uses Kotlin's null-aware !=, so null and false count as different. For
        // example, if this has enableTripStartActivity = null and other has false, the method
        // returns false here. The checks run in declaration order and return at the first
        // mismatch.
        if (enableTripStartActivity != other.enableTripStartActivity) {
            return false
        }
        if (enableTripCompletedActivity != other.enableTripCompletedActivity) {
            return false
        }
        if (enableLowFuelActivity != other.enableLowFuelActivity) {
            return false
        }
        // The comparison goes by property name, so the JSON key enableBatteryActivity behind this
        // property has no effect here.
        if (enableLowBatteryActivity != other.enableLowBatteryActivity) {
            return false
        }
        if (enableSpeedActivity != other.enableSpeedActivity) {
            return false
        }
        // speedThreshold sits between enableSpeedActivity and enableDtcActivity and is skipped.
        // Two settings that differ only in their threshold speed still count as the same.
        if (enableDtcActivity != other.enableDtcActivity) {
            return false
        }
        if (enableCheckEngineActivity != other.enableCheckEngineActivity) {
            return false
        }
        if (enableTowActivity != other.enableTowActivity) {
            return false
        }
        if (enableRecallActivity != other.enableRecallActivity) {
            return false
        }
        if (enableServiceBulletinActivity != other.enableServiceBulletinActivity) {
            return false
        }
        if (enableDisturbanceActivity != other.enableDisturbanceActivity) {
            return false
        }
        // disturbanceThreshold is skipped in the same way, so a changed RiskSeverity on its own
        // does not make sameAs return false.
        if (enableAccidentActivity != other.enableAccidentActivity) {
            return false
        }
        if (enableAccidentE911Activity != other.enableAccidentE911Activity) {
            return false
        }
        if (enableAccidentSOSActivity != other.enableAccidentSOSActivity) {
            return false
        }
        if (enableDeviceUnpluggedActivity != other.enableDeviceUnpluggedActivity) {
            return false
        }
        if (enableVehicleConnectedActivity != other.enableVehicleConnectedActivity) {
            return false
        }
        if (enableDeviceUpdatedActivity != other.enableDeviceUpdatedActivity) {
            return false
        }
        if (enableSMSActivity != other.enableSMSActivity) {
            return false
        }
        if (enableVehicleCompatibilityActivity != other.enableVehicleCompatibilityActivity) {
            return false
        }
        if (enableMainFirmwareCompatibilityActivity != other.enableMainFirmwareCompatibilityActivity) {
            return false
        }
        if (enableHardwareVersionCompatibilityActivity != other.enableHardwareVersionCompatibilityActivity) {
            return false
        }
        if (enableServiceScheduleActivity != other.enableServiceScheduleActivity) {
            return false
        }
        if (enableGeofenceEnterActivity != other.enableGeofenceEnterActivity) {
            return false
        }
        if (enableGeofenceExitActivity != other.enableGeofenceExitActivity) {
            return false
        }
        if (enableSeatbeltDisengagedActivity != other.enableSeatbeltDisengagedActivity) {
            return false
        }
        if (enableSeatbeltEngagedActivity != other.enableSeatbeltEngagedActivity) {
            return false
        }
        if (enableEngineOilLevelWarningActivity != other.enableEngineOilLevelWarningActivity) {
            return false
        }
        if (enableEngineOilPressureLowWarningActivity != other.enableEngineOilPressureLowWarningActivity) {
            return false
        }
        if (enableTirePressureWarningActivity != other.enableTirePressureWarningActivity) {
            return false
        }
        if (enableAirFilterMaintenanceActivity != other.enableAirFilterMaintenanceActivity) {
            return false
        }
        // The last flag's comparison is returned directly instead of using an early return. A
        // property added to the class is not compared unless a check for it is added to this
        // chain.
        return enableMaintenanceReminderActivity == other.enableMaintenanceReminderActivity
    }
}
