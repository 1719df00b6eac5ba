package vehiclemodel

/**
 * Request body for a vehicle's public location link: the vehicle and the time span it covers. The
 * share-location screen passes the time the admin picks (the link's end) before the current time
 * (its start).
 */
data class ImageRequest(
    val fleetVehicleId: String,
    val endDate: String,
    val startDate: String,
)
