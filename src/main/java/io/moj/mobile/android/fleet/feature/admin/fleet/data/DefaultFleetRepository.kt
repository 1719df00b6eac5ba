/*
 * Answers fleet reads from the local store unless refresh is requested, falls back to the remote
 * service when nothing is stored, and writes remote results back locally.
 */
package io.moj.mobile.android.fleet.feature.admin.fleet.data

import app.admin2.FleetDB
import datasource.FleetLocalDataSource
import app.fleet.repository.FleetService
import fleet.repository.FleetRepository
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DefaultFleetRepository(
  private val fleetLocalDataSource: FleetLocalDataSource,
  private val fleetRemoteDataSource: FleetService,
) : FleetRepository {
  override fun getStoredFleets(): Flow<List<Fleet>> =
    fleetLocalDataSource.observeDrivers().map { dbFleets -> dbFleets.map { it.fleet } }

  override suspend fun fetchFleet(fleetId: String, refresh: Boolean): Fleet? =
    if (!refresh) {
      val dbFleet = fleetLocalDataSource.getDriver(fleetId)
      // A local miss recurses once with refresh true, so it always costs one remote call.
      dbFleet?.fleet ?: fetchFleet(fleetId, true)
    } else {
      val fleet = fleetRemoteDataSource.getFleet(fleetId)
      if (fleet == null) {
        // A null remote result removes the local row, so later non-refresh reads go remote again.
        fleetLocalDataSource.deleteDriver(fleetId)
      } else {
        fleetLocalDataSource.updateDriver(FleetDB(fleet))
      }
      fleet
    }

  override suspend fun getFleets(refresh: Boolean): List<Fleet> =
    if (!refresh) {
      val dbFleets = fleetLocalDataSource.getDrivers()
      // An empty stored list counts as a miss, so an account with no fleets reaches the remote
      // service on every call.
      if (dbFleets.isNotEmpty()) {
        dbFleets.map { it.fleet }
      } else {
        getFleets(true)
      }
    } else {
      val remoteFleets = fleetRemoteDataSource.getFleets().a()
      fleetLocalDataSource.saveDrivers(remoteFleets.map { FleetDB(it) })
      remoteFleets
    }
}
