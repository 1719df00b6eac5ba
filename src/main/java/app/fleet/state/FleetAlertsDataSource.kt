package app.fleet.state

import api.model.ApiFleetEnrichedTimelines
import app.eldavex.FleetedDriver
import db.AdminFleetRequest
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle

import kotlinx.coroutines.flow.Flow

/**
 * Every member but observeFleetedVehicles suspends; that one returns a Flow and emits null when no
 * vehicle is found.
 */
interface FleetAlertsDataSource {
    suspend fun getAlertsFlow(): ApiFleetEnrichedTimelines

    suspend fun getAlertsSnapshot(): ApiFleetEnrichedTimelines

    /**
     * isPinned is passed as a String, not a Boolean, so callers must supply its text form.
     */
    suspend fun updateAlertStatus(timelineItemId: String, isPinned: String)

    suspend fun deleteAlert(alertId: String)

    suspend fun saveAlertSettings(to: String, from: String, settings: AdminFleetRequest)

    /**
     * Fetches the drivers of a specific fleet.
     *
     * @param fleetId Identifier of the fleet whose drivers should be fetched.
     * @param to The end of the requested range.
     * @param from The start of the requested range.
     */
    suspend fun fetchFleetedDrivers(fleetId: String, to: String, from: String): List<FleetedDriver>

    /**
     * Fetches the [FleetedDriver] with the given [driverId] within the fleet [fleetId].
     *
     * @param fleetId Identifier of the fleet to which the driver belongs.
     * @param driverId Unique identifier of the driver.
     */
    suspend fun fetchFleetedVehicles(fleetId: String, driverId: String, forceRefresh: Boolean) : FleetedDriver?

    /**
     * Observes the vehicle assigned to a driver within a specific fleet.
     *
     * @param fleetId Identifier of the fleet to which the driver belongs.
     */
    fun observeFleetedVehicles(fleetId: String, forceRefresh: Boolean) : Flow<FleetedVehicle?>

    /**
     * Returns a single count rather than a stream, even though the name says observe.
     */
    suspend fun observeAlertCount(fleetId: String, forceRefresh: Boolean) : Int
}
