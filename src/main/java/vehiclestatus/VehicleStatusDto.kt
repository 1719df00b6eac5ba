package vehiclestatus

/**
 * A vehicle's reported status as stored with the vehicle: [status] is the value of
 * ApiFleetVehicleStatus.Status, [timestamp] when it was reported.
 */
data class VehicleStatusDto(
    val status: Int,
    val timestamp: String,
)
