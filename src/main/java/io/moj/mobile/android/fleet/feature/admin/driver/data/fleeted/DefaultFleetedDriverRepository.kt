/*
 * Adapts fleet drivers between a remote admin fleet service and a local driver store, converting
 * profiles to FleetedDriver values and deciding per call whether to read the cache or the network.
 * The cache check compares the requested fleet id with the value from
 * adminProfileLocalDataSource.getAuthToken(). Only results for that matching fleet are written
 * back locally. The flow method either watches the local store or polls the remote paged fetch on
 * a fixed interval. The reactive path is driven by the session store's flow.
 */
package io.moj.mobile.android.fleet.feature.admin.driver.data.fleeted

import android.content.Context
import app.admin.AdminSessionStore
import app.admin2.FleetedDriverItem
import app.fleet.driver.DriverRepository
import app.fleet.state.FleetAlertsDataSource
import app.eldavex.FleetedDriver
import app.util3.simpleClassName
import data.adminfleet.AdminFleetService
import db.AdminFleetRequest
import driver.DriverProfile
import io.moj.java.sdk.Environment
import java.util.ArrayList
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import logging.AppLogger
import retrofit2.HttpException
import java.io.IOException

/**
 * pollIntervalMillis is used both as the wait between successful polls and as the wait before
 * restarting after a retryable failure.
 */
class DefaultFleetedDriverRepository(
    private val pollIntervalMillis: Long,
    private val driverRemoteDataSource: AdminFleetService,
    private val context: Context,
    private val environment: Environment,
    private val driverLocalDataSource: DriverRepository,
    private val adminProfileLocalDataSource: AdminSessionStore
) : FleetAlertsDataSource {
    
    private fun DriverProfile.toFleetedDriver() = FleetedDriver(
        id = id.orEmpty(),
        birthday = birthday,
        currentFleetVehicle = currentFleetVehicle,
        driversLicense = driversLicense,
        firstName = firstName,
        lastName = lastName,
        fleetIds = fleetIds,
        email = email,
        phone = phone,
        profileImageUrl = profileImage?.buildImageUrl(context, environment),
        averageDriverScore = averageDriverScore?.let { (it.toDouble() * 100).roundToInt() },
        averageSpeed = averageSpeed,
        totalHoursDriven = totalHoursDriven,
        totalTripsDriven = totalTripsDriven,
        invitationStatus = invitationStatus.orEmpty()
    )
    
    override suspend fun getAllDrivers(): List<FleetedDriver> {
        val response = driverRemoteDataSource.getFleetDrivers()
        return response.data.map { it.toFleetedDriver() }
    }
    
    override suspend fun inviteDriver(driverId: String) {
        driverRemoteDataSource.inviteDriver(driverId)
    }
    
    override suspend fun unAssignVehicle(fleetId: String, driverId: String) {
        driverRemoteDataSource.deleteDriverAssignment(fleetId, driverId)
    }
    
    override suspend fun clearLocal() {
        driverLocalDataSource.clear()
    }
    
    override suspend fun updateDriversInfo(fleetId: String, driverId: String, driverInfo: AdminFleetRequest) {
        // A driver missing from the local store is not created here; only the remote update runs
        // for it.
        val existing = driverLocalDataSource.findDriver(driverId)
        if (existing != null) {
            val old = existing.fleetedDriver
            // Name, license, email, phone and image come from the request; id, fleets, vehicle,
            // stats and invitation status are kept from the cached record. A request with no image
            // clears the cached image URL.
            val updatedDriverDB = FleetedDriver(
                id = old.id,
                birthday = old.birthday,
                currentFleetVehicle = old.currentFleetVehicle,
                driversLicense = driverInfo.driversLicense,
                firstName = driverInfo.firstName,
                lastName = driverInfo.lastName,
                fleetIds = old.fleetIds,
                email = driverInfo.email,
                phone = driverInfo.phoneNumber,
                profileImageUrl = driverInfo.image?.url,
                averageDriverScore = old.averageDriverScore,
                averageSpeed = old.averageSpeed,
                totalHoursDriven = old.totalHoursDriven,
                totalTripsDriven = old.totalTripsDriven,
                invitationStatus = old.invitationStatus
            )
            driverLocalDataSource.save(FleetedDriverItem(updatedDriverDB))
        }
        driverRemoteDataSource.updateDriver(fleetId, driverId, driverInfo)
    }
    
    override suspend fun assignVehicle(fleetId: String, vehicleId: String, driverId: String) {
        driverRemoteDataSource.addDriverAssignment(fleetId, vehicleId, driverId)
    }
    
    override suspend fun getDriverByFleetId(fleetId: String, driverId: String, skipCache: Boolean): FleetedDriver {
        // On a cache miss, the recursive call passes skipCache = true, so it goes straight to the
        // remote fetch and cannot loop.
        if (!skipCache && fleetId == adminProfileLocalDataSource.getAuthToken()) {
            // The admin's own fleet is served from the local cache when possible
            return driverLocalDataSource.findDriver(driverId)?.fleetedDriver
                ?: getDriverByFleetId(fleetId, driverId, true)
        }
        
        // Remote fetch
        val remoteDriver = driverRemoteDataSource.getFleetDriver(fleetId, driverId).toFleetedDriver()
        
        // Cache only drivers of the admin's own fleet
        if (adminProfileLocalDataSource.getAuthToken() == fleetId) {
            // insertAll stores just this one driver, unlike the saveAll calls used for whole
            // lists.
            driverLocalDataSource.insertAll(arrayOf(FleetedDriverItem(remoteDriver)))
        }
        
        return remoteDriver
    }
    
    override fun getDriversByFleetIdFlow(fleetId: String, refresh: Boolean): Flow<List<FleetedDriver>> {
        // The boolean is true when a refresh is requested or the fleet id differs from the store's
        // current value. flatMapLatest cancels the running inner flow whenever the session flow
        // emits again.
        return combine(flowOf(fleetId), adminProfileLocalDataSource.flow()) { requestedFleetId, adminFleetId ->
            refresh || requestedFleetId != adminFleetId
        }.flatMapLatest { request ->
            if (request) {
                // Polling logic
                flow {
                    while (true) {
                        // Each tick re-fetches every page with refresh = true, so polling never
                        // reads the local store.
                        emit(getAllDriversByFleetId(fleetId, true))
                        delay(pollIntervalMillis)
                    }
                }.retry(Long.MAX_VALUE) { cause ->
                    val shouldLoop = cause is IOException || (cause is HttpException && cause.code() != 401)
                    if (!shouldLoop) {
                        AppLogger.DEFAULT.log(simpleClassName, "shutting down drivers polling", null)
                    } else {
                        delay(pollIntervalMillis)
                    }
                    shouldLoop
                }.onEach { drivers ->
                    // Cache only drivers of the admin's own fleet
                    if (fleetId == adminProfileLocalDataSource.getAuthToken()) {
                        driverLocalDataSource.saveAll(drivers.map { FleetedDriverItem(it) }.toTypedArray())
                    }
                }
            } else {
                // Local mode emits whatever the store holds and updates when the store changes,
                // with no network call.
                driverLocalDataSource.observeDrivers().map { it.map { db -> db.fleetedDriver } }
            }
        }
    }
    
    override suspend fun getAllDriversByFleetId(fleetId: String, refresh: Boolean): List<FleetedDriver> {
        if (!refresh && fleetId == adminProfileLocalDataSource.getAuthToken()) {
            return driverLocalDataSource.getAllDrivers().map { it.fleetedDriver }
        }
        
        val pages = ArrayList<FleetedDriver>()
        var pageNumber = 0
        val pageSize = 100
        
        while (true) {
            // The offset is pageNumber * pageSize, giving offsets 0, 100, 200 and so on.
            val dto = driverRemoteDataSource.getPagedFleetDrivers(fleetId, pageSize, pageNumber * pageSize)
            // A short page ends the loop: 250 drivers take three requests (100, 100, 50). Exactly
            // 200 needs a third request that returns 0. An empty fleet takes one request.
            val newPageIsNotFull = dto.data.size != pageSize
            dto.data.forEach {
                pages.add(it.toFleetedDriver())
            }
            pageNumber++
            if (newPageIsNotFull) break
        }
        
        if (adminProfileLocalDataSource.getAuthToken() == fleetId) {
            // The full list is saved only after every page loads, so a failing page leaves the
            // store unchanged.
            driverLocalDataSource.saveAll(pages.map { FleetedDriverItem(it) }.toTypedArray())
        }
        return pages
    }
}
