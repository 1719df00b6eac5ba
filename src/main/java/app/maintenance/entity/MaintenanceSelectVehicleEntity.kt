/*
 * Describes one fleet vehicle for selection: its ids, name, optional plate and images, and driver
 * assignment.
 */
package app.maintenance.entity

data class MaintenanceSelectVehicleEntity(
    val fleetId: String,
    val fleetedVehicleId: String,
    val vehicleName: String,
    val licensePlate: String?,
    val vehicleImageUrl: String?,
    val hasAssignedDriver: Boolean,
    val driverImageUrl: String?
)
