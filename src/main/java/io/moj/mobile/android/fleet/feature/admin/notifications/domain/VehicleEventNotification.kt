/*
 * One vehicle alert notification: its id, optional summary and image URL, a category from Type,
 * and the AlertDetailsDTO it carries, plus the fields AdminNotification requires.
 */
package io.moj.mobile.android.fleet.feature.admin.notifications.domain

import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO

data class VehicleEventNotification(
    val id: String,
    val timelineSummary: String?,
    val type: Type,
    val vehicleImageUrl: String?,
    override val fleetInfo: AdminNotification.FleetInfo,
    override val riskSeverity: RiskSeverity,
    override val timestamp: Long,
    val alertDetailsDTO: AlertDetailsDTO,
) : AdminNotification() {
    /**
     * A closed set of six categories, so an exhaustive when over it must handle every one.
     */
    enum class Type {
        LOW_BATTERY,
        LOW_FUEL,
        AIR_FILTER,
        DTC,
        MAINTENANCE_REMINDER,
        CRASH_DETECTION
    }
}
