/*
 * Pairs a fleeted driver with whether it has a vehicle, so a when over both subclasses reaches the
 * vehicle only where one exists.
 */
package app.fleet.state

import app.eldavex.FleetedDriver
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle

sealed class FleetedDriverState(open val fleetedDriver: FleetedDriver) {
    data class NoVehicleFleetedDriver(override val fleetedDriver: FleetedDriver) : FleetedDriverState(fleetedDriver)

    data class WithVehicleFleetedDriver(override val fleetedDriver: FleetedDriver,
                                        val fleetedVehicle: FleetedVehicle) : FleetedDriverState(fleetedDriver)
}
