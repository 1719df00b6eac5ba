/*
 * Immutable snapshot of on/off switches for each alert type, plus an optional speed-limit value
 * and a sort order that defaults to NEW_TO_OLD. Changes are made through copy.
 * mergeActivityStreamSettings folds an ActivityStreamSettings into these values and returns a new
 * instance instead of mutating this one.
 */
package alerts.model

import io.moj.java.sdk.model.values.Speed
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.SortOrder

data class AlertsSettings(
    val geofenceEntryEnabled: Boolean,
    val geofenceExitEnabled: Boolean,
    val speedLimitEnabled: Boolean,
    val speedLimitValue: Speed?,
    val disturbanceEnabled: Boolean,
    val fuelEnabled: Boolean,
    val batteryEnabled: Boolean,
    val airFilterEnabled: Boolean,
    val DTCsEnabled: Boolean,
    val recallsEnabled: Boolean,
    val checkEngineLightEnabled: Boolean,
    val unpluggedDevice: Boolean,
    val maintenanceEnabled: Boolean,
    val crashDetectionEnabled: Boolean,
    val sortOrder: SortOrder = SortOrder.NEW_TO_OLD
) {

    // Only an explicit "false" from the activity stream settings overrides the current value.
    fun mergeActivityStreamSettings(activityStreamSettings: ActivityStreamSettings): AlertsSettings {
        // Each nullable flag goes through takeIf { it == false }. Null stays null and true becomes
        // null, so in both cases the elvis keeps the current field, and only false gets through.
        // For example, enableDtcActivity = true with DTCsEnabled = false gives false, so a merge
        // can switch an alert off but never on. speedLimitValue and sortOrder are not named in the
        // copy, so they carry over unchanged.
        return this.copy(
            geofenceEntryEnabled = activityStreamSettings.enableGeofenceEnterActivity?.takeIf { it == false }
                ?: geofenceEntryEnabled,
            geofenceExitEnabled = activityStreamSettings.enableGeofenceExitActivity?.takeIf { it == false }
                ?: geofenceExitEnabled,
            speedLimitEnabled = activityStreamSettings.enableSpeedActivity?.takeIf { it == false }
                ?: speedLimitEnabled,
            disturbanceEnabled = activityStreamSettings.enableDisturbanceActivity?.takeIf { it == false }
                ?: disturbanceEnabled,
            fuelEnabled = activityStreamSettings.enableLowFuelActivity?.takeIf { it == false }
                ?: fuelEnabled,
            batteryEnabled = activityStreamSettings.enableLowBatteryActivity?.takeIf { it == false }
                ?: batteryEnabled,
            airFilterEnabled = activityStreamSettings.enableAirFilterMaintenanceActivity?.takeIf { it == false }
                ?: airFilterEnabled,
            DTCsEnabled = activityStreamSettings.enableDtcActivity?.takeIf { it == false }
                ?: DTCsEnabled,
            recallsEnabled = activityStreamSettings.enableRecallActivity?.takeIf { it == false }
                ?: recallsEnabled,
            checkEngineLightEnabled = activityStreamSettings.enableCheckEngineActivity?.takeIf { it == false }
                ?: checkEngineLightEnabled,
            unpluggedDevice = activityStreamSettings.enableDeviceUnpluggedActivity?.takeIf { it == false }
                ?: unpluggedDevice,
            maintenanceEnabled = activityStreamSettings.enableMaintenanceReminderActivity?.takeIf { it == false }
                ?: maintenanceEnabled,
            crashDetectionEnabled = activityStreamSettings.enableAccidentActivity?.takeIf { it == false }
                ?: crashDetectionEnabled
        )
    }
}
