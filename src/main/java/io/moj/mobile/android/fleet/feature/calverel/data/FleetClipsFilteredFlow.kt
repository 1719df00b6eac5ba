/*
 * Adapts a flow of stored clip lists into a flow of filtered clip entity lists by collecting
 * upstream through a FleetClipsFilteredCollector.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB
import app.norratec.ClipEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType

class FleetClipsFilteredFlow(
    private val upstream: Flow<List<ClipDB>>,
    private val repository: DefaultClipsRepository,
    private val filterList: List<ClipEventType>,
) : Flow<List<ClipEntity>> {

    /**
     * A new collector is built on each call to collect, and each call starts its own upstream
     * collection with the same repository and filterList.
     */
    override suspend fun collect(collector: FlowCollector<List<ClipEntity>>) = upstream.collect(FleetClipsFilteredCollector(collector, repository, filterList))
}
