package overview

import io.moj.mobile.android.fleet.data.entitiy.driver.InvitationStatus

/**
 * What the driver overview screen shows of one driver, with the texts already formatted.
 */
data class DriverOverviewVO(
    val id: String,
    val driversName: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val drivingLicense: String,
    val drivingLicenseNotAvailable: Boolean,
    val driverPhone: String?,
    val profileImageUrl: String?,
    val hasAssignedVehicles: Boolean,
    val vehicleTitle: String,
    val vehicleImageUrl: String?,
    val averageScore: Int?,
    val averageSpeed: String,
    val distance: String,
    val invitationStatus: InvitationStatus?,
)
