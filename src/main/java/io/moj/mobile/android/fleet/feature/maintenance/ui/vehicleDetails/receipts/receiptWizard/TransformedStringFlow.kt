/*
 * Passes each nullable string from the source through TransformedStringFlowCollector, which hands
 * it to the view model's archivesApiUtils; null values stay null downstream.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.receiptWizard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformedStringFlow(
    private val source: Flow<String?>,
    private val viewModel: MaintenanceReceiptWizardVM,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(TransformedStringFlowCollector(collector, viewModel))
    }
}
