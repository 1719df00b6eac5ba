/*
 * Combines a fleet vehicle with its assigned driver into a CompoundFleetedVehicle. A null vehicle
 * gives null. A vehicle with no assigned driver gives WithoutDriver. Otherwise the driver is
 * looked up by id, and a null driver or a 404 or 500 response also gives WithoutDriver.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.domain

import app.fleet.state.FleetAlertsDataSource
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import java.net.HttpURLConnection
import summary.CompoundFleetedVehicle
import retrofit2.HttpException

suspend fun mapToCompoundFleetedVehicle(
    dataSource: FleetAlertsDataSource,
    vehicle: FleetedVehicle?,
    fleetId: String,
    refresh: Boolean
): CompoundFleetedVehicle? {
    if (vehicle == null) return null
    if (!vehicle.isDriverAssigned) {
        return CompoundFleetedVehicle.WithoutDriver(vehicle)
    }

    // These HTTP errors mean the driver can't be loaded; the vehicle is then treated as having none.
    val errorCodes = intArrayOf(
        HttpURLConnection.HTTP_NOT_FOUND,
        HttpURLConnection.HTTP_INTERNAL_ERROR
    )
    val driver = try {
        dataSource.getDriverByFleetId(
            fleetId,
            vehicle.driverId!!,
            refresh
        )
    } catch (e: HttpException) {
        if (e.code() in errorCodes) {
            null
        } else {
            // Any other HTTP status, such as 401, is rethrown to the caller.
            throw e
        }
    }

    return if (driver != null) {
        CompoundFleetedVehicle.AssignedVehicleSummary(vehicle, driver)
    } else {
        CompoundFleetedVehicle.WithoutDriver(vehicle)
    }
}
