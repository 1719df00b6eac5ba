/*
 * Wraps an upstream flow of keyed clip lists so each collection passes every map through a
 * FleetClipsDistinctCollector and receives one flattened list per map.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FleetClipsDistinctFlow(private val upstream: Flow<Map<Int, List<ClipDB>>>) : Flow<List<ClipDB>> {

    override suspend fun collect(collector: FlowCollector<List<ClipDB>>) = upstream.collect(FleetClipsDistinctCollector(collector))
}
