package app.timeline

import app.state.LoadState
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO

interface TripRepository {

    /**
     * The result wraps the trips in a LoadState for the given vehicle and trip type.
     */
    suspend fun getTrips(vehicleId: String, tripType: String): LoadState<List<TripDTO>>
}
