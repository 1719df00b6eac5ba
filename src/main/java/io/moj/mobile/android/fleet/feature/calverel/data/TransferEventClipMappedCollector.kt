package io.moj.mobile.android.fleet.feature.calverel.data

import clipmapper.toClipUiModel
import app.norratec.CalverelClipEntity2
import calverel.ClipDB
import kotlinx.coroutines.flow.FlowCollector

/**
 * The type parameter T is never used; the collector only maps ClipDB to CalverelClipEntity2.
 */
internal class TransferEventClipMappedCollector<T>(
    private val collector: FlowCollector<CalverelClipEntity2>,
    private val repository: DefaultClipsRepository,
) : FlowCollector<ClipDB> {
    /**
     * Mapping is one-to-one; any exception from the mapper or downstream collector propagates to
     * the source.
     */
    override suspend fun emit(value: ClipDB): Unit =
        collector.emit(value.toClipUiModel(repository.environment))
}
