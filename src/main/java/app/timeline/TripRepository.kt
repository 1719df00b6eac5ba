package app.timeline

import app.state.LoadState
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO

interface TripRepository {

    /**
     * The result wraps the trips that start between the two ISO instants in a LoadState.
     */
    suspend fun getTrips(fromDate: String?, toDate: String?): LoadState<List<TripDTO>>
}
