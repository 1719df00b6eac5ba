/*
 * Sealed base for admin notifications; each subtype supplies its fleet, timestamp and risk
 * severity.
 */
package io.moj.mobile.android.fleet.feature.admin.notifications.domain

import io.moj.java.sdk.model.enums.RiskSeverity

sealed class AdminNotification {
    abstract val fleetInfo: FleetInfo
    abstract val timestamp: Long
    abstract val riskSeverity: RiskSeverity

    data class FleetInfo(val fleetId: String, val fleetName: String?)
}
