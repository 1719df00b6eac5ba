/*
 * Pairs an integer title with a text subtitle for alert details.
 */
package app.alert

data class AlertDetailsTitle(val title: Int, val subtitle: String)
