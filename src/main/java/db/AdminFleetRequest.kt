package db

import driver.DriversLicense
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage

/**
 * Body of a driver-profile update: only the fields that are set are sent (Gson leaves nulls out),
 * so one request can change the name, contact data, photo, licence or assigned vehicle alone.
 */
data class AdminFleetRequest(
    val vehicleId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val image: PlatformImage? = null,
    val driversLicense: DriversLicense? = null,
) {
    /** The same request for the vehicle [value]. */
    fun withValue(value: String?): AdminFleetRequest = copy(vehicleId = value)
}
