/*
 * Converts a driver.DriverProfile into a profile.DriverProfile. The assigned vehicle goes to
 * DriverFleetedVehicleMapper, the license goes to LicenseDtoTransformer, and the profile image URL
 * is built from the context and environment. A missing driver id, fleet id or image becomes "".
 */
package fleet.mapper

import android.content.Context
import app.math.toPercentInt
import app.util.mapping.ForwardMapper
import driver.DriverProfile
import io.moj.java.sdk.Environment

class DriverLicenseMapper(
    val context: Context,
    val environment: Environment,
    val licenseDtoTransformer: LicenseDtoTransformer,
    val fleetedVehicleMapper: DriverFleetedVehicleMapper
) :
    ForwardMapper<DriverProfile, profile.DriverProfile> {
    /**
     * The primary fleet is the first entry of fleetIds. Its name stays null when there is no fleet
     * or no fleetNames entry. The average score is multiplied by 100 before toPercentInt, so 0.5
     * becomes 50.0.
     */
    override fun mapTo(item: DriverProfile) = profile.DriverProfile(
        driverId = item.id ?: "",
        primaryFleetId = item.fleetIds.firstOrNull() ?: "",
        primaryFleetName = item.fleetIds.firstOrNull()?.let { item.fleetNames[it] },
        currentVehicle = item.currentFleetVehicle,
        currentlyAssignedVehicle = item.currentlyAssignedFleetVehicle?.let {
            // This throws when the assigned vehicle has a null status.
            fleetedVehicleMapper.mapTo(it)
        },
        currentVehicleAssignmentStartTime = item.vehicleAssignmentStartTime,
        firstName = item.firstName,
        lastName = item.lastName,
        email = item.email,
        phoneNumber = item.phone,
        birthday = item.birthday,
        driversLicense = item.driversLicense?.let { licenseDtoTransformer.transform(it) },
        profileImageUrl = item.profileImage?.buildImageUrl(context, environment) ?: "",
        organizationId = item.organizationId,
        averageScore = item.averageDriverScore?.toDouble()?.times(100)?.toPercentInt(),
        averageSpeed = item.averageSpeed,
        totalHoursDriven = item.totalHoursDriven,
        totalTripsDriven = item.totalTripsDriven
    )

}
