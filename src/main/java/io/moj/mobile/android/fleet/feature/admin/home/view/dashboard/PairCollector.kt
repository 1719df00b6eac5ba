/*
 * Forwards each pair downstream as a new Pair holding the same first and second values; the list
 * of points inside is not copied.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector

internal class PairCollector(private val downstream: FlowCollector<Pair<String?, List<LatLng>>>) :
    FlowCollector<Pair<String?, List<LatLng>>> {

    override suspend fun emit(value: Pair<String?, List<LatLng>>) {
        downstream.emit(
            Pair(value.first, value.second)
        )
    }
}
