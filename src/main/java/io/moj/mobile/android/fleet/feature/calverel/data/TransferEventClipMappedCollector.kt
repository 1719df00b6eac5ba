/*
 * Lets a ClipEntity collector receive ClipDB values: each emitted clip is converted with
 * CalverelClipMapper.toClipUiModel, using the repository's current environment, and then
 * forwarded.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import app.calverel.mapper.CalverelClipMapper
import app.norratec.ClipEntity
import calverel.ClipDB
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each ClipDB to ClipEntity.
 */
internal class TransferEventClipMappedCollector(
    private val collector: FlowCollector<ClipEntity>,
    private val repository: DefaultClipsRepository,
) : FlowCollector<ClipDB> {
    override suspend fun emit(value: ClipDB): Unit =
        collector.emit(CalverelClipMapper.toClipUiModel(value, repository.environment))
}
