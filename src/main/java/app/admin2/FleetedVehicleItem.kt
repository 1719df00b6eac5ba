package app.admin2

import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle

/**
 * Row of fleetedVehicleTable: a vehicle of the selected fleet, stored whole as JSON next to its
 * ids.
 */
data class FleetedVehicleItem(
    val id: String,
    val vehicleId: String?,
    val fleetedVehicle: FleetedVehicle?,
)
