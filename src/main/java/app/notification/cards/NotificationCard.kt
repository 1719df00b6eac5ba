/*
 * Defines the two kinds of notification row as a sealed set of ListItem data classes. Each list
 * delegate accepts exactly one of these subclasses.
 */
package app.notification.cards

import alerts.items.ListItem
import io.moj.java.sdk.model.enums.RiskSeverity

sealed class NotificationCard : ListItem {
    data class VehicleEventNotificationCard(
        val fleetName: String,
        val summary: String,
        val vehicleImageUrl: String?,
        val riskSeverity: RiskSeverity
    ) : NotificationCard()

    data class GroupedNotificationCard(
        val fleetName: String,
        val notificationsCount: Int,
        val riskSeverity: RiskSeverity
    ) : NotificationCard()
}
