package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB
import app.norratec.ClipEntity as CalverelClipEntity2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a single optional stored clip into an optional entity for downstream.
 */
class StoredClipMap1Flow(
    private val upstream: Flow<ClipDB?>,
    private val repository: DefaultClipsRepository,
) : Flow<CalverelClipEntity2?> {

    override suspend fun collect(collector: FlowCollector<CalverelClipEntity2?>) = upstream.collect(StoredClipMap1Collector(collector, repository))
}
