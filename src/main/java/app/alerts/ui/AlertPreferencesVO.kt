/*
 * Holds one on/off flag per alert type, plus the speed limit as a text value paired with its
 * SpeedUnit; as a data class, equality compares every field.
 */
package app.alerts.ui

import io.moj.java.sdk.model.enums.SpeedUnit

data class AlertPreferencesVO(
    val geofenceEntryEnabled: Boolean,
    val geofenceExitEnabled: Boolean,
    val speedLimitEnabled: Boolean,
    val speedLimitValue: Pair<String, SpeedUnit>,
    val disturbanceEnabled: Boolean,
    val fuelEnabled: Boolean,
    val batteryEnabled: Boolean,
    val airFilterEnabled: Boolean,
    val DTCsEnabled: Boolean,
    val recallsEnabled: Boolean,
    val deviceUnpluggedEnabled: Boolean,
    val maintenanceEnabled: Boolean,
    val crashDetectionEnabled: Boolean,
)
