package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB
import kotlinx.coroutines.flow.FlowCollector

// Emits the clips of the first map entry, or an empty list when there is none.
class VehicleClipsFirstEntryCollector(private val downstream: FlowCollector<List<ClipDB>>) : FlowCollector<Map<String, List<ClipDB>>> {

    /**
     * Which entry is first depends on the map's own iteration order; other entries are ignored.
     */
    override suspend fun emit(value: Map<String, List<ClipDB>>) {
        downstream.emit(value.entries.firstOrNull()?.value ?: emptyList())
    }
}
