/*
 * Declares suspending calls that load one driver for an AdminFleetRequest or load all drivers,
 * both typed Any.
 */
package app.fleet.driver2

import db.AdminFleetRequest

interface DriverDataSource {
    suspend fun loadDriver(request: AdminFleetRequest): Any
    suspend fun loadDrivers(): Any
}
