/*
 * Emits true for any non-null string, an empty one included, and false only for null.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.FlowCollector

class NonNullStringFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value != null)
    }
}
