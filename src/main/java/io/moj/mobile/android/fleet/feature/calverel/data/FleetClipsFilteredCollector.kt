/*
 * Maps each emitted list of stored clips to clip entities using the repository's environment, then
 * keeps only those whose event type appears in filterList, emitting one list per upstream list.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB
import app.norratec.ClipEntity
import kotlinx.coroutines.flow.FlowCollector
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import app.calverel.mapper.CalverelClipMapper

class FleetClipsFilteredCollector(
    private val downstream: FlowCollector<List<ClipEntity>>,
    private val repository: DefaultClipsRepository,
    private val filterList: List<ClipEventType>,
) : FlowCollector<List<ClipDB>> {

    /**
     * Every upstream emission is mapped and filtered in full, so downstream receives a fresh list
     * each time, which is empty when no clip matches the filter or the input list is empty.
     */
    override suspend fun emit(value: List<ClipDB>) {
        // An empty filter list keeps every event type.
        val mapped = value
            .map { CalverelClipMapper.toClipUiModel(it, repository.environment) }
            .filter { filter -> filter.eventType.let { filterList.isEmpty() || it in filterList } }

        downstream.emit(mapped)
    }
}
