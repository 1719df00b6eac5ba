/*
 * Wraps two vehicle-admin repository operations into Resource2 results, with any thrown exception
 * converted through exceptionMapper. Listing drivers loads the fleet's drivers and keeps only
 * those with no fleet vehicle. Assigning a driver writes the assignment first, then reloads that
 * vehicle so a cached copy reflects the new driver.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.domain

import app.eldavex.FleetedDriver
import app.error.ExceptionMapper
import app.fleet.state.FleetAlertsDataSource
import app.vehicle.VehicleService
import logging.AppLogger
import app.state.Resource2
import app.result2.toResult
import app.util3.simpleClassName
import vehicledata.VehicleRepository

class DefaultAssignDriverInteractor(
    private val fleetedDriverRepository: FleetAlertsDataSource,
    private val vehicleRepository: VehicleRepository,
    private val exceptionMapper: ExceptionMapper
) : VehicleService {

    override suspend fun getDrivers(fleetId: String): Resource2<List<FleetedDriver>> {
        return runCatching {
            // Any driver for which hasFleetVehicle() is true is dropped, so the list is empty when
            // every driver already has a vehicle.
            fleetedDriverRepository.getAllDriversByFleetId(fleetId, true)
                .filter { !it.hasFleetVehicle() }
        }.toResult(exceptionMapper)
    }

    override suspend fun assignDriver(fleetId: String, driverId: String, vehicleId: String): Resource2<Unit> {
        // The explicit Unit type makes the block return Unit instead of the try expression's
        // value.
        return runCatching<Unit> {
            // The vehicle id comes before the driver id in this call, the reverse of this method's
            // parameter order.
            fleetedDriverRepository.assignVehicle(fleetId, vehicleId, driverId)
            // A failed refresh of the vehicle does not undo the assignment; it is only logged.
            try {
                vehicleRepository.getFleetedVehicle(fleetId, vehicleId, true)
            } catch (e: Exception) {
                AppLogger.DEFAULT.d(
                    simpleClassName,
                    "Exception happened for assign driver to vehicle function, while refreshing vehicle's model",
                    e
                )
            }
        }.toResult(exceptionMapper)
    }
}
