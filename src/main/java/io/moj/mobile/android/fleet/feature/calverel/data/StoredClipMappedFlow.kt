/*
 * Turns a flow of one optional stored clip into a flow of optional clip entities by collecting
 * upstream through StoredClipMappedCollector.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB
import app.norratec.ClipEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoredClipMappedFlow(
    private val upstream: Flow<ClipDB?>,
    private val repository: DefaultClipsRepository,
) : Flow<ClipEntity?> {

    /**
     * Each collect call wraps the caller's collector in a new StoredClipMappedCollector.
     */
    override suspend fun collect(collector: FlowCollector<ClipEntity?>) = upstream.collect(StoredClipMappedCollector(collector, repository))
}
