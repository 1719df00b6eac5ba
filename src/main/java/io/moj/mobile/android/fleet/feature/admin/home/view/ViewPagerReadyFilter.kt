/*
 * Passes on only non-empty page lists from its upstream, so viewPagerReady waits until pages
 * exist.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViewPagerReadyFilter(
    private val upstream: Flow<List<AdminAlertsVM.AlertsPageVO>>
) : Flow<List<AdminAlertsVM.AlertsPageVO>> {

    /**
     * Empty lists, such as alertsPagesFlow's initial value, are dropped unseen.
     */
    override suspend fun collect(collector: FlowCollector<List<AdminAlertsVM.AlertsPageVO>>) {
        upstream.collect { pages ->
            if (pages.isNotEmpty()) {
                collector.emit(pages)
            }
        }
    }
}
