/*
 * Builds a flow for one fleet id from the view model's map marker flow with nulls dropped, using
 * CoroutineUtils helpers, and sends every resulting pair of id and points into the given
 * collector.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import com.google.android.gms.maps.model.LatLng
import utils.CoroutineUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

internal class InitialZoomFlatMapLatest(private val vm: AdminDashboardVM) {

    suspend operator fun invoke(collector: FlowCollector<Pair<String?, List<LatLng>>>, itId: String?) {
        // The block runs with CoroutineUtils as its receiver, which is where the helper calls
        // below are looked up.
        CoroutineUtils.apply {
            FleetIdMapFlow(
                FilterWhereNot(vm.mapMarkerFlow.filterNotNull()).takeFirst(),
                itId
            ).emitAllTo(collector)
        }
    }

}
