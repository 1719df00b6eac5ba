/*
 * Fetches a vehicle's trip polyline and turns it into a drawable state, returning Empty when the
 * trip is absent, the load fails or decoding throws.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import polyline.PolylineDecoder
import app.state.LoadState
import app.util3.HeadingHelper

private suspend fun AdminDashboardVM.loadTripPolyline(
    tripId: String?,
    vehicleId: String,
): AdminDashboardVM.TripPolylineState {
    // A null tripId skips the fetch, and the null state then fails the check below.
    val state = tripId?.let { vehicleInteractor.getTripPolyline(vehicleId, it) }
    if (state !is LoadState.Success) return AdminDashboardVM.TripPolylineState.Empty
    return try {
        AdminDashboardVM.TripPolylineState.Loaded(
            vehicleId = vehicleId,
            heading = state.value.heading?.let { HeadingHelper.getHeadingValue(it)?.toFloat() } ?: 0f,
            points = PolylineDecoder.decode(state.value.polyline),
        )
    } catch (_: Exception) {
        AdminDashboardVM.TripPolylineState.Empty
    }
}
