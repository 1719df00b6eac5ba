/*
 * Passes driver operations through to the driver repository for callers of DriverInteractor.
 * clearLocal reports Dismissed once the repository call returns and catches no errors. The driver
 * flow is returned as it is, apart from its error handling.
 */
package io.moj.mobile.android.fleet.feature.admin.driver.domain

import com.google.gson.Gson
import app.eldavex.FleetedDriver
import app.fleet.state.FleetAlertsDataSource as DriverRepository
import driverdomain.DriverInteractor
import app.util3.toNetworkException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.state.ErrorResult

class DefaultDriverInteractor(
    private val gson: Gson,
    private val driverRepository: DriverRepository,
) : DriverInteractor {
    override suspend fun clearLocal(): ErrorResult {
        driverRepository.clearLocal()
        return ErrorResult.Dismissed
    }

    override fun getDriversByFleetIdFlow(
        fleetId: String,
        force: Boolean,
    ): Flow<List<FleetedDriver>> {
        // Any upstream error ends the flow and is rethrown as a network exception built with Gson.
        return driverRepository.getDriversByFleetIdFlow(fleetId, force)
            .catch { error ->
                throw error.toNetworkException(gson)
            }
    }
}
