/*
 * Models a vehicle's driver as either Assigned, which carries an id, a name and an image, or the
 * single Unassigned object.
 */
package app.fleet.admin

import io.moj.mobile.android.fleet.core.domain.ImageVO

sealed class DriverInfo {
    data class Assigned(
        val driverId: String,
        val driverName: String,
        val driverImage: ImageVO
    ) : DriverInfo()

    object Unassigned : DriverInfo()
}
