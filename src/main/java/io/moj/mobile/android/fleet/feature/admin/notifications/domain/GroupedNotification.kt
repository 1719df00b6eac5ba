/*
 * Bundles several notifications under one fleet and severity and reports the newest member's
 * timestamp as its own.
 */
package io.moj.mobile.android.fleet.feature.admin.notifications.domain

import io.moj.java.sdk.model.enums.RiskSeverity

data class GroupedNotification(
    val notificationList: List<AdminNotification>,
    override val fleetInfo: AdminNotification.FleetInfo,
    override val riskSeverity: RiskSeverity,
) : AdminNotification() {
    /**
     * Computed on every read; timestamps 5 and 9 give 9, and an empty list gives 0L.
     */
    override val timestamp: Long
        get() = notificationList.maxByOrNull { it.timestamp }?.timestamp ?: 0L
}
