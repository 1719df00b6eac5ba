/*
 * One driver row in the admin driver list; vehicleAssigned picks the row's layout, and the vehicle
 * fields are mutable and default to null.
 */
package app.fleet.drivers

import alerts.items.ListItem

data class AdminDriverVO(
        val driverId: String,
        val driverName: String,
        val driverProfileURL: String?,
        val vehicleAssigned: Boolean,
        var fleetedVehicleId: String? = null,
        var vehicleImageUrl: String? = null,
        var vehicleName: String? = null
) : ListItem
