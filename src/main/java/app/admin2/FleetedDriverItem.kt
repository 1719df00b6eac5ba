package app.admin2

import app.eldavex.FleetedDriver

/**
 * Row of fleetedDriverTable: one driver of the selected fleet, its fields flattened into columns
 * prefixed `fleeted_driver_`.
 */
data class FleetedDriverItem(val fleetedDriver: FleetedDriver)
