/*
 * Converts a single optional stored clip into an optional clip entity, passing null through
 * unchanged.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB
import app.norratec.ClipEntity
import kotlinx.coroutines.flow.FlowCollector
import app.calverel.mapper.CalverelClipMapper

class StoredClipMappedCollector(
    private val downstream: FlowCollector<ClipEntity?>,
    private val repository: DefaultClipsRepository,
) : FlowCollector<ClipDB?> {

    override suspend fun emit(value: ClipDB?) {
        // The mapper runs only for a non-null clip, so an absent clip reaches downstream as null
        // instead of being mapped.
        val mapped = value?.let { CalverelClipMapper.toClipUiModel(it, repository.environment) }
        downstream.emit(mapped)
    }
}
