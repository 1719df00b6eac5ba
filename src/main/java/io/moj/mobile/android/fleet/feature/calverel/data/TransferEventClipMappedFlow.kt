/*
 * Presents a ClipDB flow as a ClipEntity flow. Collecting it collects the source through
 * TransferEventClipMappedCollector, so each value is mapped as it is emitted and errors from the
 * source reach the caller.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import app.norratec.ClipEntity
import calverel.ClipDB
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransferEventClipMappedFlow(
    private val source: Flow<ClipDB>,
    private val repository: DefaultClipsRepository,
) : Flow<ClipEntity> {
    override suspend fun collect(collector: FlowCollector<ClipEntity>) {
        source.collect(TransferEventClipMappedCollector(collector, repository))
    }
}
