package io.moj.mobile.android.fleet.feature.admin.timeline.domain

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.fleet.state.FleetAlertsDataSource
import app.eldavex.FleetedDriver
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import app.util3.toNetworkException
import app.state.LoadState
import app.timeline.TripRepository as EventListRepository
import app.timeline.TripTimelineMapper
import tripdata.TripRepository
import app.fleet.event.Trip
import app.fleet.event.ApiSpeedingViolation as TripApiEvent

/**
 * An implementation of [EventListRepository] to fetch trips for a specified driver profile.
 *
 * @param fleetId The target [FleetedDriver]'s fleet id
 * @param driverId The target [FleetedDriver]'s id
 * @param driverRepository The Data source to fetch the [FleetedDriver]
 * @param tripRepository The Data source to fetch the trips and trip events
 * @param gson The json translator
 * @param tripResultTransformer converts the driver, list of trips, and list of trip events to a list of [TripDTO]
 * @param pageSize How many results should be requested at the same time
 */
class AdminDriverTimelineInteractor(
    private val fleetId: String,
    private val driverId: String,
    private val driverRepository: FleetAlertsDataSource,
    private val tripRepository: TripRepository,
    private val gson: Gson,
    private val tripResultTransformer: TripTimelineMapper,
    private val pageSize: Int = 100
) : EventListRepository {
    /**
     * Cached for the lifetime of this interactor so that repeated timeline loads fetch the driver
     * only once.
     */
    private var cachedDriver: FleetedDriver? = null
    override suspend fun getTrips(startDate: String?, endDate: String?): LoadState<List<TripDTO>> {
        return try {
            val results = mutableListOf<Trip>()
            var offset = 0
            do {
                // The offset counts pages, so with pageSize 100 the requests start at 0, 100, 200
                // and so on.
                val newResults = tripRepository.getTrips(driverId, startDate.orEmpty(), endDate.orEmpty(), pageSize, pageSize * offset++)
                results.addAll(newResults)
            } while (newResults.size >= pageSize)
            // No trips is reported as Idle rather than as an empty Success.
            if (results.isEmpty()) {
                LoadState.Idle
            } else {
                val driver: FleetedDriver = getDriver()
                val tripEvents: MutableList<Triple<Trip, List<TripApiEvent>, String>> = mutableListOf()
                results.forEach { trip ->
                    val events = if (trip.eventCount != null && trip.eventCount > 0) {
                        tripRepository.getTripEvents(tripId = trip.id, vehicleId = trip.vehicleId.orEmpty())
                    } else {
                        listOf()
                    }
                    tripEvents.add(Triple(trip, events, driver.fullName()))
                }
                val result = tripResultTransformer.mapTrips(tripEvents)
                if (result.isEmpty()) {
                    LoadState.Idle
                } else {
                    LoadState.Success(result)
                }
            }
        } catch (ex: Throwable) {
            // Any failure, including one while fetching events or the driver, discards every page
            // already loaded.
            LoadState.Failure(ex.toNetworkException(gson))
        }
    }

    private suspend fun getDriver(): FleetedDriver {
        return cachedDriver ?: let {
            // The admin's own drivers are read from the local database, which Room refuses on the main thread
            val driver = withContext(Dispatchers.IO) { driverRepository.getDriverByFleetId(fleetId, driverId, false) }
            cachedDriver = driver
            driver
        }
    }
}
