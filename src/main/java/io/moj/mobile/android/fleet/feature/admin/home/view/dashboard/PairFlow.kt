/*
 * Wraps an upstream flow of pairs so that every collection of it passes through PairCollector,
 * which re-creates each pair before emitting it.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PairFlow(private val upstream: Flow<Pair<String?, List<LatLng>>>) :
    Flow<Pair<String?, List<LatLng>>> {

    override suspend fun collect(collector: FlowCollector<Pair<String?, List<LatLng>>>) {
        upstream.collect(PairCollector(collector))
    }

}
