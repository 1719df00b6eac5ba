/*
 * Re-emits each list of filter groups, keeping only the groups whose filter is active.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.filter.FilterGroup

class SelectedFilterGroupFlow(
    private val upstream: Flow<List<FilterGroup>>
) : Flow<List<FilterGroup>> {
    override suspend fun collect(collector: FlowCollector<List<FilterGroup>>) {
        upstream.collect {
            // List order is kept, and if no group is active an empty list is emitted.
            collector.emit(it.filter { it.filter.active })
        }
    }
}
