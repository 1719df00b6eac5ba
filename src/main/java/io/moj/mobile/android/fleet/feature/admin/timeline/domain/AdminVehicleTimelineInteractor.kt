/*
 * Loads every trip of one vehicle in a date range through the trip repository, page by page, then
 * attaches each trip's events, its driver's name and profile image, and the vehicle's display
 * name. getTrips drives the whole flow, and getDrivers and getVehicle supply lookups cached in
 * fields for the life of the instance. Any thrown error becomes a Failure state.
 */
package io.moj.mobile.android.fleet.feature.admin.timeline.domain

import app.fleet.event.Trip
import app.fleet.state.FleetAlertsDataSource
import app.eldavex.FleetedDriver
import app.state.LoadState
import tripdata.TripRepository
import app.timeline.TripTimelineMapper
import app.timeline.TripRepository as TripTimelineSource
import app.util3.toNetworkException
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import com.google.gson.Gson
import vehicledata.VehicleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [TripTimelineSource] for an admin viewing a vehicle.
 *
 * Fetches all trips of the vehicle page by page, then cross-references
 * driver names from the driver repository.
 */
class AdminVehicleTimelineInteractor(
    val fleetId: String,
    var fleetedVehicleId: String,
    private val tripRepository: TripRepository,
    private val driverRepository: FleetAlertsDataSource,
    private val vehicleRepository: VehicleRepository,
    private val tripResultTransformer: TripTimelineMapper,
    private val gson: Gson,
    private val pageSize: Int = 100,
) : TripTimelineSource {

    /**
     * Set on the first fetch and reused by later getTrips calls. Nothing in this class clears it,
     * and an empty list is cached too.
     */
    private var cachedDrivers: List<FleetedDriver>? = null
    private var cachedVehicle: FleetedVehicle? = null

    override suspend fun getTrips(
        startDate: String?,
        endDate: String?,
    ): LoadState<List<TripDTO>> {
        return try {
            // Advances by pageSize after each request, so the pages requested are 0, 100, 200 and
            // so on with the default size.
            var offset = 0
            val accumulated = ArrayList<Trip>(pageSize)

            // Paginate until we've fetched all trips for this vehicle in range
            do {
                val page = tripRepository.getTripsPage(
                    fleetId = fleetId,
                    fleetedVehicleId = fleetedVehicleId,
                    startDate = startDate.orEmpty(),
                    endDate = endDate.orEmpty(),
                    limit = pageSize,
                    offset = offset,
                )
                accumulated += page.data
                // The loop ends on a short page. For example, 250 trips take three requests
                // returning 100, 100 and 50, while exactly 200 trips need a third request that
                // returns nothing.
                offset += pageSize
            } while (page.data.size >= pageSize)

            // With no trips found, this returns Idle without loading drivers or the vehicle.
            if (accumulated.isEmpty()) return LoadState.Idle

            val drivers = getDrivers()
            // If two drivers share a driverId, associateBy keeps the last one.
            val driverNameMap = drivers.associateBy { it.driverId }
            val vehicle = getVehicle()

            val tripsWithNames = accumulated.map { trip ->
                val driverName = driverNameMap.values.firstOrNull { it.driverId == trip.driverId }?.fullName()
                // When the trip reports events but none are embedded, fetch them separately.
                val events = if ((trip.eventCount ?: 0) > 0 && trip.events.isEmpty()) {
                    // This makes one extra request per trip, issued one after another inside map.
                    tripRepository.getTripEvents(
                        tripId = trip.id,
                        vehicleId = trip.vehicleId.orEmpty(),
                    )
                } else {
                    trip.events
                }
                Triple(trip, events, driverName)
            }

            // 1. Map trips
            val mappedTrips = tripResultTransformer.mapTrips(tripsWithNames)

            // 2. Fill in the vehicle name and the driver's profile image
            val finalTrips = mappedTrips.map { dto ->
                val driver = driverNameMap[dto.driverId]
                // This is null when the trip's driverId is not among the fleet's drivers.
                val profileUrl = driver?.profileImageUrl
                TripDTO.copyWithVehicle(dto,
                    vehicleName = vehicle?.vehicleDisplayName ?: tripResultTransformer.emptyText,
                    driverProfileImageUrl = profileUrl
                )
            }

            // A mapping that yields no trips is also reported as Idle.
            if (finalTrips.isEmpty()) LoadState.Idle
            else LoadState.Success(finalTrips)
        } catch (e: Throwable) {
            // Errors from paging, event fetches and driver or vehicle lookups all end here.
            LoadState.Failure(e.toNetworkException(gson))
        }
    }

    private suspend fun getDrivers(): List<FleetedDriver> {
        cachedDrivers?.let { return it }
        // The admin's own drivers are read from the local database, which Room refuses on the main thread
        return withContext(Dispatchers.IO) { driverRepository.getAllDriversByFleetId(fleetId, false) }.also { cachedDrivers = it }
    }

    private suspend fun getVehicle(): FleetedVehicle? {
        // Only a non-null vehicle is cached, so a missing vehicle is looked up again on every
        // call.
        cachedVehicle?.let { return it }
        return vehicleRepository.getFleetedVehicle(fleetId, fleetedVehicleId, false).also { cachedVehicle = it }
    }

}
