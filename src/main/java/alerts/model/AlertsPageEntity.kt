/*
 * Pairs a display name with a fleet id that may be null.
 */
package alerts.model

data class AlertsPageEntity(val fleetId: String?, val name: String)
