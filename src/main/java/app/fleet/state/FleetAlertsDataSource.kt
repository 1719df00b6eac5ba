package app.fleet.state

import app.eldavex.FleetedDriver
import db.AdminFleetRequest

import kotlinx.coroutines.flow.Flow

/**
 * The fleet's drivers; every member but getDriversByFleetIdFlow suspends.
 */
interface FleetAlertsDataSource {
    suspend fun getAllDrivers(): List<FleetedDriver>

    suspend fun clearLocal()

    /**
     * Ends the driver's current vehicle assignment.
     */
    suspend fun unAssignVehicle(fleetId: String, driverId: String)

    suspend fun inviteDriver(driverId: String)

    suspend fun updateDriversInfo(fleetId: String, driverId: String, driverInfo: AdminFleetRequest)

    /**
     * Assigns the vehicle [vehicleId] to the driver [driverId] of the fleet [fleetId].
     */
    suspend fun assignVehicle(fleetId: String, vehicleId: String, driverId: String)

    /**
     * Fetches the [FleetedDriver] with the given [driverId] within the fleet [fleetId].
     *
     * @param fleetId Identifier of the fleet to which the driver belongs.
     * @param driverId Unique identifier of the driver.
     */
    suspend fun getDriverByFleetId(fleetId: String, driverId: String, skipCache: Boolean) : FleetedDriver

    /**
     * Observes the drivers of the fleet [fleetId].
     */
    fun getDriversByFleetIdFlow(fleetId: String, refresh: Boolean) : Flow<List<FleetedDriver>>

    suspend fun getAllDriversByFleetId(fleetId: String, refresh: Boolean) : List<FleetedDriver>
}
