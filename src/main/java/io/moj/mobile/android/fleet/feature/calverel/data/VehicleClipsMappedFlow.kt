/*
 * Adapts a flow of stored clip lists into a flow of clip entity lists by collecting upstream
 * through VehicleClipsMappedCollector, without any filtering.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB
import app.norratec.ClipEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VehicleClipsMappedFlow(
    private val upstream: Flow<List<ClipDB>>,
    private val repository: DefaultClipsRepository,
) : Flow<List<ClipEntity>> {

    /**
     * Each collect call wraps the caller's collector in a new VehicleClipsMappedCollector bound to
     * the same repository.
     */
    override suspend fun collect(collector: FlowCollector<List<ClipEntity>>) = upstream.collect(VehicleClipsMappedCollector(collector, repository))
}
