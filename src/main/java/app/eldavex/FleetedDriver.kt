package app.eldavex

import driver.DriversLicense
import driver.Speed

data class FleetedDriver(
    val id: String,
    val birthday: String?,
    val currentFleetVehicle: String?,
    val driversLicense: DriversLicense?,
    val email: String?,
    val firstName: String?,
    val fleetIds: List<String>?,
    val lastName: String?,
    val phone: String?,
    val profileImageUrl: String?,
    val averageDriverScore: Int?,
    val averageSpeed: Speed?,
    val totalHoursDriven: Double?,
    val totalTripsDriven: Int?,
    val invitationStatus: String,
) {
    /** The driver's id, as the vehicle-assignment and storage code name it. */
    val driverId: String get() = id

    fun fullName(): String {
        // A missing first name drops the separating space, so only "Smith" comes out.
        return (firstName?.plus(" ") ?: "") + (lastName ?: "")
    }

    // An all-zero id means no vehicle is assigned
    fun hasFleetVehicle(): Boolean {
        // Null, empty and the all-zero id all count as no vehicle.
        return !currentFleetVehicle.isNullOrEmpty() && currentFleetVehicle != "00000000-0000-0000-0000-000000000000"
    }
}
