package app.image2

import X8.b_2

/**
 * Base64 image or error for one fleet vehicle; either may be null.
 */
data class FleetVehicleImage(
    @b_2("fleetVehicleId")
    val fleetVehicleId: String,
    @b_2("imageBytes")
    val imageBase64: String?,
    @b_2("error")
    val error: String?
)
