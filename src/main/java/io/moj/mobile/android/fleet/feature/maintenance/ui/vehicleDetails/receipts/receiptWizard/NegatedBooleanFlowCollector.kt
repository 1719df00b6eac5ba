/*
 * Forwards the logical negation of each received Boolean to the wrapped collector, keeping order
 * and suspending until downstream accepts it.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.FlowCollector

class NegatedBooleanFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(!value)
    }
}
