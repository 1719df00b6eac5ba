package profile

import driver.Speed
import dto.DriverLicenseDTO
import io.moj.mobile.android.fleet.base.data.vehicle.DriverFleetedVehicle

/**
 * The signed-in driver's profile as the app shows it, built from the API's driver record by
 * DriverLicenseMapper.
 */
data class DriverProfile(
    val driverId: String,
    val primaryFleetId: String,
    val primaryFleetName: String?,
    val currentVehicle: String?,
    val currentlyAssignedVehicle: DriverFleetedVehicle?,
    val currentVehicleAssignmentStartTime: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val birthday: String?,
    val driversLicense: DriverLicenseDTO?,
    val profileImageUrl: String,
    val organizationId: String?,
    val averageScore: Int?,
    val averageSpeed: Speed?,
    val totalHoursDriven: Double?,
    val totalTripsDriven: Int?,
)
