package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB
import kotlinx.coroutines.flow.FlowCollector

// Flattens the per-key clip lists and keeps only the first clip for each clipId.
class FleetClipsDistinctCollector(private val downstream: FlowCollector<List<ClipDB>>) : FlowCollector<Map<Int, List<ClipDB>>> {

    /**
     * Order follows the map's value order; with clipIds 5,7 then 5,9 the result holds 5,7,9.
     */
    override suspend fun emit(value: Map<Int, List<ClipDB>>) {
        // A fresh set per emission, so duplicates are dropped within one map only, never across
        // emissions.
        val seen = mutableSetOf<String>()
        downstream.emit(
            value.values.flatten()
                .filter { seen.add(it.clipId) }
        )
    }
}
