package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Emits whether the receipt being edited differs from the original one whenever any source flow changes.
class UnsavedChangesEditModeCombine(
    private val viewModel: MaintenanceReceiptWizardVM,
    private vararg val flows: Flow<*>
) : Flow<Boolean> {
    /**
     * Nothing is emitted until every source flow has emitted at least once, because combine waits
     * for a first value from each.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(*flows) {
            // The rebuilt receipt gets its odometer rounded before comparing, so it is compared in
            // the same form as the original; otherwise a reading that differs only before rounding
            // would count as an unsaved change.
            val unsavedReceipt = with(viewModel) { buildReceipt().withRoundedOdometer() }
            unsavedReceipt != viewModel.originalReceipt.value
        }.collect(collector)
    }
}
