/*
 * Maps nullable strings to a presence flag through NonNullStringFlowCollector: each value becomes
 * true when non-null and false when null.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullStringFlow(
    private val source: Flow<String?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NonNullStringFlowCollector(collector))
    }
}
