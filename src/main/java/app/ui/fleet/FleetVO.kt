/*
 * List item pairing a fleet's availability data with its display name.
 */
package app.ui.fleet

import alerts.items.ListItem
import availability.FleetAvailable

data class FleetVO(val fleetAvailable: FleetAvailable, val displayName: String) : ListItem
