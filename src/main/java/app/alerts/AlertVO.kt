/*
 * Holds one row of the alert list: display texts, severity, vehicle image and name, formatted date
 * and time, read flag, and the alert's details.
 */
package app.alerts

import alerts.items.ListItem
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO

data class AlertVO(
    val id: String,
    val alertTitle: String?,
    val alertSubtitle: String?,
    val riskSeverity: RiskSeverity,
    val vehicleURL: String?,
    val vehicleName: String,
    val timelineDate: String?,
    val timelineTime: String?,
    val _isRead: Boolean?,
    val alertDetailsDTO: AlertDetailsDTO
) : ListItem
