/*
 * Row data for the one-vehicle case, rendered by SingleVehicleDelegate.
 */
package app.dalvatia

import alerts.items.ListItem

data class FleetVehicleSingleItemModel(val vehicleId: String, val name: String) : ListItem
