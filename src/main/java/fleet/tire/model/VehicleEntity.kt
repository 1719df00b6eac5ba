/*
 * Pairs a fleet ID with a vehicle ID.
 */
package fleet.tire.model

data class VehicleEntity(
    val fleetId: String,
    val vehicleId: String
)
