/*
 * Turns each page list into the index of the page whose fleetId equals the view model's
 * selectedFleetId.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViewPagerReadyIndexFlow(
    private val upstream: Flow<List<AdminAlertsVM.AlertsPageVO>>,
    private val vm: AdminAlertsVM
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // indexOfFirst gives -1 when nothing matches; a null selectedFleetId matches a null
        // fleetId.
        upstream.collect { pages ->
            collector.emit(pages.indexOfFirst { it.fleetId == vm.selectedFleetId })
        }
    }
}
