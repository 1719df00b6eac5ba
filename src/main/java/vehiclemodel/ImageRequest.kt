package vehiclemodel

/**
 * Request body for a vehicle's public location link: the vehicle and the time span it covers.
 */
data class ImageRequest(
    val fleetVehicleId: String,
    val startDate: String,
    val endDate: String,
)
