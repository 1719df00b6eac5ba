/*
 * Inverts every Boolean of the source flow by routing collection through a
 * NegatedBooleanFlowCollector, so true arrives downstream as false.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NegatedBooleanFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NegatedBooleanFlowCollector(collector))
    }
}
