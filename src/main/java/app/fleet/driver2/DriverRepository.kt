/*
 * Implements DriverDataSource by forwarding to DriverApi. loadDriver passes its request to
 * updateMyDriverInfo and loadDrivers calls getMyDriverInfo; both return the api's results
 * unchanged.
 */
package app.fleet.driver2

import app.fleet.remote.DriverApi
import db.AdminFleetRequest

class DriverRepository(driverFleetAPI: DriverApi): DriverDataSource {

    private val api = driverFleetAPI

    override suspend fun loadDriver(request: AdminFleetRequest) = api.updateMyDriverInfo(request)

    override suspend fun loadDrivers() = api.getMyDriverInfo()
}
