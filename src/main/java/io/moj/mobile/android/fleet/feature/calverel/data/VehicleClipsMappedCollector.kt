/*
 * Converts each emitted list of stored clips into clip entities, one per clip, keeping the order
 * and count of the input.
 */
package io.moj.mobile.android.fleet.feature.calverel.data

import calverel.ClipDB
import app.norratec.ClipEntity
import kotlinx.coroutines.flow.FlowCollector
import app.calverel.mapper.CalverelClipMapper

class VehicleClipsMappedCollector(
    private val downstream: FlowCollector<List<ClipEntity>>,
    private val repository: DefaultClipsRepository,
) : FlowCollector<List<ClipDB>> {

    override suspend fun emit(value: List<ClipDB>) {
        // repository.environment is read for every clip on every emission, so mapping uses its
        // current value, and an empty input list yields an empty output list.
        val mapped = value.map { CalverelClipMapper.toClipUiModel(it, repository.environment) }
        downstream.emit(mapped)
    }
}
