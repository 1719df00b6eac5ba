/*
 * Reduces each emitted map of clip lists to the list stored in its first entry by collecting
 * upstream through VehicleClipsFirstEntryCollector, once per upstream emission.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VehicleClipsFirstEntryFlow(private val upstream: Flow<Map<String, List<ClipDB>>>) : Flow<List<ClipDB>> {

    override suspend fun collect(collector: FlowCollector<List<ClipDB>>) = upstream.collect(VehicleClipsFirstEntryCollector(collector))
}
