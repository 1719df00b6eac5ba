/*
 * Pairs a fleet vehicle with its assigned driver or with none; each accessor, property or
 * function, returns the same vehicle, which each subclass supplies through its constructor.
 */
package summary

import app.eldavex.FleetedDriver
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle

/**
 * A fleet vehicle together with the driver assigned to it, if any.
 */
sealed class CompoundFleetedVehicle {
    abstract val vehicle: FleetedVehicle

    val fleetedVehicle: FleetedVehicle get() = vehicle

    fun vehicle(): FleetedVehicle = vehicle

    fun fleetedVehicle(): FleetedVehicle = vehicle

    /**
     * The only case that carries a driver; WithoutDriver holds the vehicle alone.
     */
    data class AssignedVehicleSummary(
        override val vehicle: FleetedVehicle,
        val driver: FleetedDriver,
    ) : CompoundFleetedVehicle()

    data class WithoutDriver(override val vehicle: FleetedVehicle) : CompoundFleetedVehicle()
}
